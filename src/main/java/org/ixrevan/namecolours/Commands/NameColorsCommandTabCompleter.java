/*
 * Suggests arguments for the colour command: the first from the fixed colour list, the second from
 * online players' names, each kept only if it starts with the typed text, ignoring case.
 */
package org.ixrevan.namecolours.Commands;

import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class NameColorsCommandTabCompleter implements TabCompleter {
    // The colours that MainCommands accepts.
    private static final List<String> COLOURS = List.of("white", "red", "cyan", "blue", "darkred", "gold", "yellow",
            "darkgreen", "green", "aqua", "lightpurple", "darkpurple", "grey", "darkgrey", "black");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // A third argument, as in /nc red Bob x, gets no suggestions.
        if (args.length == 0 || args.length > 2) {
            return List.of();
        }
        List<String> options = args.length == 1 ? COLOURS : Bukkit.getOnlinePlayers().stream().map(Player::getName).toList();
        // For args [red, B], player names are filtered by b, which keeps Bob.
        String typed = args[args.length - 1].toLowerCase(Locale.ROOT);
        return options.stream().filter(option -> option.toLowerCase(Locale.ROOT).startsWith(typed)).toList();
    }
}
