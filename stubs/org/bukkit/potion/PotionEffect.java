// Bukkit stand-in.
package org.bukkit.potion;

/**
 * The accessors lack Bukkit's get prefix, for example type() instead of getType().
 */
public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
}
