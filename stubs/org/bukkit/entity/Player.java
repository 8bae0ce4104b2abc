// Stand-in for Bukkit's Player: prints what is done to it.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    public final HashSet<String> permissions = new HashSet<>();
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Prints to standard output instead of messaging the player.
     */
    public void sendMessage(String message) {
        System.out.println(name + ": " + ChatColor.stripColor(message));
    }

    /**
     * Reports a loss even when no effect is active.
     */
    public void removePotionEffect(PotionEffectType type) {
        sendMessage("loses " + type);
    }

    public void addPotionEffect(PotionEffect effect) {
        sendMessage("gets " + effect.type() + " " + effect.amplifier());
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent component) {
        sendMessage(type + " " + component.toPlainText());
    }
}
