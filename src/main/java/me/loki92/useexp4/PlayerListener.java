/*
 * When a player quits or dies, looks up that player's Pet by name through EXPets and kills any
 * wolf or ocelot it holds, then clears each reference.
 */
package me.loki92.useexp4;

import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener {

	private EXPets expets;

	public PlayerListener(EXPets expets) {
		this.expets = expets;
	}
	
	public void onPlayerQuit(PlayerQuitEvent event) {
		Pet pet = expets.getPetForPlayer(event.getPlayer().getName());
		if (pet.getWolf() != null) {
			// Health 0 kills the entity before the reference is dropped.
			pet.getWolf().setHealth(0);
			pet.setWolf(null);
		}
		if (pet.getOcelot() != null) {
			pet.getOcelot().setHealth(0);
			pet.setOcelot(null);
		}
	}
	
	public void onPlayerDeath(PlayerDeathEvent event) {
		Pet pet = expets.getPetForPlayer(event.getEntity().getName());
		if (pet.getWolf() != null) {
			pet.getWolf().setHealth(0);
			pet.setWolf(null);
		}
		if (pet.getOcelot() != null) {
			pet.getOcelot().setHealth(0);
			pet.setOcelot(null);
		}
	}

}
