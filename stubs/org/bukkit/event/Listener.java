package org.bukkit.event;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface Listener {
}
