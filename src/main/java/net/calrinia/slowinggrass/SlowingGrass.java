/*
 * Slows players down while they stand in grass or ferns, with one slowness level for short plants
 * and another for tall ones, both read from the config. Each move event checks the block at the
 * destination. Two sets of player UUIDs record which kind of plant last applied the effect, so the
 * effect and action-bar messages are sent only when a player enters, switches between or leaves
 * plants. The reload command re-reads the config into the shared field, and disabling the plugin
 * strips the effect from tracked online players.
 */
package net.calrinia.slowinggrass;

import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class SlowingGrass extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        config = getConfig();
        getCommand("slowinggrass").setExecutor(this);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        // Tracked players carry a slowness effect with a near-endless duration, so it is removed
        // here or it would outlast the plugin.
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (playersInGrass.contains(player.getUniqueId()) || playersInTallGrass.contains(player.getUniqueId())) {
                player.removePotionEffect(PotionEffectType.SLOW);
            }
        }
    }

    /**
     * A slowed player's UUID sits in at most one of these sets, because entering one kind of plant
     * moves it out of the other.
     */
    private final HashSet<UUID> playersInGrass = new HashSet<>();
    private final HashSet<UUID> playersInTallGrass = new HashSet<>();

    private FileConfiguration config;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the reload subcommand is handled; anything else returns false so Bukkit reports the
        // command's usage.
        if (command.getName().equalsIgnoreCase("slowinggrass") && (args.length > 0) && (args[0].equalsIgnoreCase("reload"))) {
            if (sender.hasPermission("slowinggrass.reload")) {
                reloadConfig();
                // reloadConfig replaces the configuration object, so the field is fetched again or
                // it would keep the old values.
                config = getConfig();
                // A missing message key makes requireNonNull throw.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("prefix") + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(config.getString("messages.configuration-reloaded")))));
            }
            else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("prefix") + ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(config.getString("messages.no-permission")))));
            }
            return true;
        }
        return false;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        UUID playerUUID = player.getUniqueId();
        // Only the block at the destination counts, so the effect starts once the player's feet
        // are in the plant's block.
        Material blockType = event.getTo().getBlock().getType();

        switch (blockType) {
            case GRASS, FERN -> {
                // Players with the bypass permission are never added to the sets, so the default
                // branch leaves them alone too.
                if (!player.hasPermission("slowinggrass.bypass")) {
                    if (!playersInGrass.contains(playerUUID)) {
                        // The first test is always false here, so this reduces to "not coming from
                        // tall grass": switching from tall to short grass changes the level
                        // without a message.
                        if (playersInGrass.contains(playerUUID) || !playersInTallGrass.contains(playerUUID)) {
                            if (config.getBoolean("actionbar.enable")) {
                                actionBarMessage(player);
                            }
                        }
                        playersInGrass.add(playerUUID);
                        playersInTallGrass.remove(playerUUID);
                        updatePlayerEffect(player, config.getInt("levels.slowness-in-grass"));
                    }
                }
            }
            case TALL_GRASS, LARGE_FERN -> {
                if (!player.hasPermission("slowinggrass.bypass")) {
                    if (!playersInTallGrass.contains(playerUUID)) {
                        // The second test is always false here, so the message is skipped when
                        // coming straight from short grass.
                        if (!playersInGrass.contains(playerUUID) || playersInTallGrass.contains(playerUUID)) {
                            if (config.getBoolean("actionbar.enable")) {
                                actionBarMessage(player);
                            }
                        }
                        playersInTallGrass.add(playerUUID);
                        playersInGrass.remove(playerUUID);
                        updatePlayerEffect(player, config.getInt("levels.slowness-in-tall-grass"));
                    }
                }
            }
            default -> {
                // Only tracked players are touched, so walking on other blocks never strips
                // slowness from untracked players.
                if (playersInGrass.contains(playerUUID) || playersInTallGrass.contains(playerUUID)) {
                    playersInGrass.remove(playerUUID);
                    playersInTallGrass.remove(playerUUID);
                    if (config.getBoolean("actionbar.enable")) {
                        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(config.getString("actionbar.grass-no-longer-slows-down-message")))));
                    }
                    player.removePotionEffect(PotionEffectType.SLOW);
                }
            }
        }
    }

    /**
     * The old effect is removed first so the new level takes effect, for example dropping to the
     * lower short-grass level when leaving tall grass.
     */
    private void updatePlayerEffect(Player player, int level) {
        player.removePotionEffect(PotionEffectType.SLOW);
        // Integer.MAX_VALUE ticks keeps the effect until it is removed. The level is the
        // amplifier, so a configured 0 gives Slowness I. The effect is ambient and its particles
        // are hidden.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, level, true, false));
    }

    private void actionBarMessage(Player player) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(config.getString("actionbar.grass-slowed-down-message")))));
    }
}
