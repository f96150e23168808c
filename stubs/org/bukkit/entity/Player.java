package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final World world;
	private final Inventory inventory = new Inventory();
	private final Set<String> permissions = new HashSet<String>();
	private Location location = new Location(0, 64, 0);
	private Location bed;
	private int level;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node.toLowerCase());
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds here; Bukkit's teleport returns false when it cannot move the player, as
	 * when its event is cancelled.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Location getBedSpawnLocation() {
		return bed;
	}

	public void setBedSpawnLocation(Location bed) {
		this.bed = bed;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}
}
