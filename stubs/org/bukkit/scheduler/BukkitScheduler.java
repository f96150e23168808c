package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface BukkitScheduler {
	/** Runs the task first after delay ticks, then every period ticks. */
	int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period);
}
