package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class PlayerDeathEvent {
	private final Player player;

	public PlayerDeathEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}
}
