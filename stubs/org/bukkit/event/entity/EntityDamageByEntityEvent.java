package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class EntityDamageByEntityEvent {
	private final Entity damager;
	private final Entity entity;
	private int damage;
	private boolean cancelled;

	/**
	 * Takes no damage cause, which Bukkit's constructor requires.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity, int damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
