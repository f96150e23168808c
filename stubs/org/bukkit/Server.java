package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface Server {
	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	/** The online player of that name, in any case, or null. */
	Player getPlayer(String name);

	Player[] getOnlinePlayers();

	void broadcastMessage(String message);
}
