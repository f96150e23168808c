package org.bukkit.entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Ocelot extends Animals {
	public Ocelot(String id) {
		super(id, EntityType.OCELOT);
	}
}
