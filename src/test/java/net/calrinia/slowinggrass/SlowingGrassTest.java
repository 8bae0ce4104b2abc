/*
 * Drives the plugin through the stub server's console with scripted moves, permission grants and
 * commands for three players, edits the saved config between two batches, and compares the full
 * printed transcript.
 */
package net.calrinia.slowinggrass;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class SlowingGrassTest {
    @Test
    public void grassSlowsAndReloadReadsConfig() throws Exception {
        Path config = Path.of("plugins/SlowingGrass/config.yml");
        // Removes a config that a previous run left with enable: false.
        Files.deleteIfExists(config);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Player stubs print messages and effect changes to standard output, so capturing it
        // yields the transcript.
        System.setOut(new PrintStream(out));
        JavaPlugin plugin = JavaPlugin.load();
        plugin.onEnable();
        Bukkit.getServer().read(new Scanner("al GRASS\nal LARGE_FERN\nal FERN\nal AIR\nbo TALL_GRASS\ncy +slowinggrass.bypass\ncy GRASS\ncy /slowinggrass reload\ncy /slowinggrass"));
        Files.writeString(config, Files.readString(config).replace("enable: true", "enable: false"));
        Bukkit.getServer().read(new Scanner("cy +slowinggrass.reload\ncy /slowinggrass reload\nal TALL_GRASS"));
        plugin.onDisable();
        // cy, holding slowinggrass.bypass, prints nothing on grass, and the bare /slowinggrass
        // prints only the usage line.
        assertEquals("al: ACTION_BAR Grass slows you.\nal: loses SLOW\nal: gets SLOW 0\nal: loses SLOW\nal: gets SLOW 1\nal: loses SLOW\nal: gets SLOW 0\n"
                + "al: ACTION_BAR Grass no longer slows you.\nal: loses SLOW\nbo: ACTION_BAR Grass slows you.\nbo: loses SLOW\nbo: gets SLOW 1\n"
                + "cy: [SlowingGrass] No permission.\ncy: /slowinggrass reload\ncy: [SlowingGrass] Config reloaded.\nal: loses SLOW\nal: gets SLOW 1\nal: loses SLOW\nbo: loses SLOW\n",
                out.toString());
    }
}
