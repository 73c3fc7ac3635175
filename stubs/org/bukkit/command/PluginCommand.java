// Stand-in for the Bukkit API, which no registry here serves: only what NameColours calls.
package org.bukkit.command;

public final class PluginCommand extends Command {
    public CommandExecutor executor;
    public TabCompleter completer;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }
}
