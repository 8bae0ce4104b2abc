// Stand-in for Bukkit and its server, with a console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final Bukkit SERVER = new Bukkit();

    public final HashMap<String, Command> commands = new HashMap<>();
    private final HashMap<String, Player> players = new HashMap<>();
    private Listener listener;

    public static Bukkit getServer() {
        return SERVER;
    }

    public static Iterable<Player> getOnlinePlayers() {
        return SERVER.players.values();
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * Keeps only the latest listener, while Bukkit registers every one passed in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    /**
     * Console not in Bukkit: each line is a player name, then +permission, /command args, or a
     * Material the player moves onto.
     */
    public void read(Scanner in) throws Exception {
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            Player player = players.computeIfAbsent(words[0], Player::new);
            String action = words[1].substring(1);
            if (words[1].startsWith("+")) {
                player.permissions.add(action);
            } else if (words[1].startsWith("/")) {
                commands.get(action).execute(player, action, Arrays.copyOfRange(words, 2, words.length));
            } else {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, new PlayerMoveEvent(player, new Location(new Block(Material.valueOf(words[1])))));
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load();
        plugin.onEnable();
        SERVER.read(new Scanner(System.in));
        plugin.onDisable();
    }
}
