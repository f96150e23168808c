package org.bukkit;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * This replaces any earlier server, unlike Bukkit, which throws on a second one.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
