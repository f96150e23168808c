package org.bukkit.entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Wolf extends Animals {
	public Wolf(String id) {
		super(id, EntityType.WOLF);
	}
}
