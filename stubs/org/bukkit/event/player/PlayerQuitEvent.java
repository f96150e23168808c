package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class PlayerQuitEvent {
	private final Player player;

	public PlayerQuitEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
