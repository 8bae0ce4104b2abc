// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, GRASS, FERN, TALL_GRASS, LARGE_FERN
}
