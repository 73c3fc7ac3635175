/*
 * Writes white, &f, for a joining player whose UUID has no entry in the colours file and saves at
 * once; an existing colour is left as it is.
 */
package org.ixrevan.namecolours.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.ixrevan.namecolours.Files.PlayerNameColours;

public class JoinEvents implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        String uuid = e.getPlayer().getUniqueId().toString();
        if (!PlayerNameColours.get().contains(uuid)) {
            PlayerNameColours.get().set(uuid, "&f");
            PlayerNameColours.save();
        }
    }
}
