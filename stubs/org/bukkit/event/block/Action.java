package org.bukkit.event.block;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
