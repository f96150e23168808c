package org.bukkit.entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Entity {
	private int health = 20;

	public int getHealth() {
		return health;
	}

	/** At 0 an entity is dead. */
	public void setHealth(int health) {
		// Any value is kept here, while Bukkit's setHealth throws outside 0 to max health.
		this.health = health;
	}

	public void damage(int amount) {
		setHealth(Math.max(0, health - amount));
	}
}
