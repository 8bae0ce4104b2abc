// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, GRASS, FERN, TALL_GRASS, LARGE_FERN
}
