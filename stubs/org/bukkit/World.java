package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public interface World {
	Entity spawnEntity(Location location, EntityType type);
}
