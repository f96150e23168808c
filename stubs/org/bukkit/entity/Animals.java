package org.bukkit.entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Animals extends Entity {
	private final String id;
	private final EntityType type;
	private boolean tamed;
	private Player owner;
	private boolean adult = true;

	public Animals(String id, EntityType type) {
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public boolean isTamed() {
		return tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	public Player getOwner() {
		return owner;
	}

	/**
	 * Leaves tamed as it is, unlike Bukkit, where a non-null owner also tames.
	 */
	public void setOwner(Player owner) {
		this.owner = owner;
	}

	public boolean isAdult() {
		return adult;
	}

	public void setBaby() {
		adult = false;
	}

	public void setAdult() {
		adult = true;
	}
}
