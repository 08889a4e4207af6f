// Stand-in for the game server's Inventory: numbered slots, and the title a view of it shows.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/** Puts each item into the first empty slot; returns those that found none, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Never merges into a matching stack, unlike Bukkit.
			int slot = 0;
			while (slot < slots.length && slots[slot] != null) {
				slot++;
			}
			if (slot == slots.length) {
				left.put(i, items[i]);
			} else {
				slots[slot] = items[i];
			}
		}
		return left;
	}
}
