// Stand-in for the Bukkit API, which no registry here serves: only what NameColours calls.
package org.bukkit.event;

public interface Listener {
}
