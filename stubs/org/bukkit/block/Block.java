// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * The type is fixed; Bukkit's Block is an interface reading the world.
 */
public record Block(Material getType) {
}
