// Stand-in for a Bukkit server, which no registry here serves: a console server that loads the plug-in
// from plugin.yml and enables it as a server does, then reads console lines that play players (README.md).
// Players who join stay online until the server stops; nothing of them but the plug-in's own file is kept.
// A join line for a player already online starts that player's next session.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Set<String> operators = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    public final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Loads the plug-in named by plugin.yml with its data folder in pluginsFolder, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) -> {
            PluginCommand command = new PluginCommand(name);
            commands.put(name, command);
            for (Object alias : (List<Object>) properties.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString(), command);
            }
        });
        String name = description.get("name").toString();
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name), commands);
        pluginManager.plugins.put(name, plugin);
        plugin.onEnable();
        out.println(name + " enabled");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs one console line (see README.md); false once the server has stopped. */
    public boolean run(String line) {
        int colon = line.indexOf(": ");
        boolean tab = line.startsWith("tab ");
        Player player = colon < 0 ? null : players.get(line.substring(tab ? 4 : 0, colon));
        String text = player == null ? "" : line.substring(colon + 2);
        if (line.equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (line.startsWith("join ")) {
            player = players.get(line.substring(5));
            if (player != null) {
                player.playedBefore = true;
            } else {
                player = new Player(line.substring(5), this);
                players.put(player.getName(), player);
            }
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (line.startsWith("op ")) {
            operators.add(line.substring(3));
        } else if (line.startsWith("/")) {
            dispatch(console, line, false);
        } else if (player != null && text.startsWith("/")) {
            dispatch(player, text, tab);
        } else if (player != null && !tab) {
            // This is called on the console thread here, while Bukkit fires it off the main
            // thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            pluginManager.callEvent(event);
            out.println(String.format(event.getFormat(), player.getName(), event.getMessage()));
        } else if (!line.isBlank()) {
            out.println("Not understood (has that player joined?): " + line);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String text, boolean tab) {
        String[] words = text.substring(1).split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            out.println("Unknown command.");
        } else if (tab) {
            // A null list is printed here, while Bukkit then offers online player names.
            out.println(command.completer.onTabComplete(sender, command, words[0], args));
        } else {
            // The result is ignored here, while Bukkit shows the usage from plugin.yml when it is
            // false.
            command.executor.onCommand(sender, command, words[0], args);
        }
    }

    /** The console server: plug-in data under ./plugins, console lines from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!server.run(line)) {
                return;
            }
        }
        server.run("stop");
    }
}
