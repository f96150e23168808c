package org.bukkit;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public enum ChatColor {
	GRAY('7'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
