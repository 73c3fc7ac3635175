// Stand-in for the Bukkit API, which no registry here serves: only what NameColours calls.
// A player of the console server: its UUID is the offline-mode one, operators hold every permission.
// As on Bukkit, hasPlayedBefore is false during a player's first session (until a later join line).
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {
    private final String name;
    private final Server server;
    public boolean playedBefore;

    public Player(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public boolean isOnline() {
        return server.players.get(name) == this;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // The name is ignored, while Bukkit grants non-ops permissions that default to true.
        return server.operators.contains(name);
    }
}
