package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Block {
	private Material type = Material.AIR;
	final String[] lines = {"", "", "", ""};

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** A copy of the block's sign lines; Sign.update() writes them back. */
	public Sign getState() {
		return new Sign(this, lines.clone());
	}

	public boolean breakNaturally(ItemStack tool) {
		// This drops nothing, unlike Bukkit.
		type = Material.AIR;
		return true;
	}
}
