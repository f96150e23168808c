package org.bukkit.inventory;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class ItemStack {
	private final int type;
	int amount;
	private final short durability;

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}
}
