/*
 * Keeps the colours file and its loaded contents in static fields that the whole plug-in shares;
 * setup must run before get or save, which use them.
 */
package org.ixrevan.namecolours.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// The colours file: each player's UUID with the colour code of their name, such as &c.
public class PlayerNameColours {
    private static File file;
    private static FileConfiguration colours;

    public static void setup() {
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("NameColours").getDataFolder(), "playernamecolours.yml");
        colours = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return colours;
    }

    public static void save() {
        try {
            colours.save(file);
        } catch (IOException e) {
            // A failed save is only printed; the change stays in memory, and a later successful
            // save writes it too.
            System.err.println("Couldn't save " + file + ": " + e.getMessage());
        }
    }
}
