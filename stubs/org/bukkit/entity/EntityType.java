package org.bukkit.entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public enum EntityType {
	WOLF, OCELOT
}
