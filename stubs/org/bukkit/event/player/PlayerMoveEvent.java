// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Has no from location and no cancellation, unlike Bukkit's event.
 */
public record PlayerMoveEvent(Player getPlayer, Location getTo) {
}
