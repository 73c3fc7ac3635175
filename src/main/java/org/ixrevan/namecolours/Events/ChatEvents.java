package org.ixrevan.namecolours.Events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.ixrevan.namecolours.Files.PlayerNameColours;

public class ChatEvents implements Listener {
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // The stored code, such as &c, goes before the name, and &r resets the colour after it.
        String colour = PlayerNameColours.get().getString(e.getPlayer().getUniqueId().toString());
        // The name and the message stay arguments of the format, so a % or & typed in chat comes through as it is.
        e.setFormat(ChatColor.translateAlternateColorCodes('&', "<" + colour + "%1$s&r> %2$s"));
    }
}
