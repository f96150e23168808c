package org.bukkit;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Location {
	private final double x, y, z;

	/**
	 * There is no world here, unlike Bukkit's Location.
	 */
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
