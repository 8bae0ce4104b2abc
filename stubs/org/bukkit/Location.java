// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * The block is stored, whereas Bukkit derives it from world coordinates.
 */
public record Location(Block getBlock) {
}
