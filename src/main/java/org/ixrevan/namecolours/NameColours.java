/*
 * Plugin entry point that prepares the PlayerNameColours store, registers the join and chat
 * listeners, and wires the namecolour command to MainCommands and a tab completer.
 */
package org.ixrevan.namecolours;

import java.util.Objects;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.ixrevan.namecolours.Commands.MainCommands;
import org.ixrevan.namecolours.Commands.NameColorsCommandTabCompleter;
import org.ixrevan.namecolours.Events.ChatEvents;
import org.ixrevan.namecolours.Events.JoinEvents;
import org.ixrevan.namecolours.Files.PlayerNameColours;

public final class NameColours extends JavaPlugin {

    @Override
    public void onEnable() {
        PlayerNameColours.setup();
        PlayerNameColours.get().options().copyDefaults(true);
        PlayerNameColours.save();
        getServer().getPluginManager().registerEvents(new JoinEvents(),this);
        getServer().getPluginManager().registerEvents(new ChatEvents(),this);
        // requireNonNull throws right away if getCommand returns null, which happens when the name
        // is not declared for this plugin.
        Objects.requireNonNull(getCommand("namecolour")).setExecutor(new MainCommands());
        Objects.requireNonNull(getCommand("namecolour")).setTabCompleter(new NameColorsCommandTabCompleter());
    }

    /**
     * Left empty; MainCommands saves every change as it is made.
     */
    @Override
    public void onDisable() {

    }
}
