package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface PluginManager {
	/** Keeps each @EventHandler method of the listener. */
	void registerEvents(Listener listener, JavaPlugin plugin);
}
