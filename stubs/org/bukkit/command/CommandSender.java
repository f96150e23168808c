package org.bukkit.command;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface CommandSender {
}
