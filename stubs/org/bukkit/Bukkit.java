// Stand-in for the Bukkit API, which no registry here serves: only what NameColours calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        Player player = server.players.get(name);
        return player != null ? player : new Player(name, server);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }
}
