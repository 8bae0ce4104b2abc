// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private static final FileConfiguration DESCRIPTION = new FileConfiguration(JavaPlugin.class.getResourceAsStream("/plugin.yml"));

    private final Path configFile = Path.of("plugins", DESCRIPTION.getString("name"), "config.yml");
    private FileConfiguration config;

    public static JavaPlugin load() throws Exception {
        return (JavaPlugin) Class.forName(DESCRIPTION.getString("main")).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) {
            try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
                Files.createDirectories(configFile.getParent());
                Files.copy(in, configFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Throws on a missing file, where Bukkit loads an empty configuration instead.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(configFile)) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds and registers a new command on each call, whereas Bukkit returns the plugin.yml
     * command or null.
     */
    public Command getCommand(String name) {
        Command command = new Command(name, DESCRIPTION.getString("commands." + name + ".usage"));
        Bukkit.getServer().commands.put(name, command);
        return command;
    }
}
