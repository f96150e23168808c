package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the server's API: only what UseExp4 and the console server call. */
public class Inventory {
	private final List<ItemStack> stacks = new ArrayList<ItemStack>();

	public boolean contains(int type) {
		return contains(type, 1);
	}

	/** Counted over all stacks of that item id. */
	public boolean contains(int type, int amount) {
		int count = 0;
		for (ItemStack stack : stacks) {
			if (stack.getTypeId() == type) {
				count += stack.amount;
			}
		}
		return count >= amount;
	}

	/** Takes stacks of the same item id and data value; returns, by argument index, what could not be removed. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int rest = items[i].amount;
			for (Iterator<ItemStack> it = stacks.iterator(); it.hasNext() && rest > 0;) {
				ItemStack stack = it.next();
				if (stack.getTypeId() == items[i].getTypeId() && stack.getDurability() == items[i].getDurability()) {
					int taken = Math.min(rest, stack.amount);
					stack.amount -= taken;
					rest -= taken;
					if (stack.amount == 0) {
						it.remove();
					}
				}
			}
			if (rest > 0) {
				left.put(i, new ItemStack(items[i].getTypeId(), rest, items[i].getDurability()));
			}
		}
		return left;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			// This appends unmerged stacks of any size, while Bukkit fills existing stacks up to
			// their maximum size.
			stacks.add(new ItemStack(item.getTypeId(), item.amount, item.getDurability()));
		}
	}

	public ItemStack[] getContents() {
		return stacks.toArray(new ItemStack[0]);
	}
}
