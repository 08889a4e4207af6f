// Stand-in for the game server's World: keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> dropped = new ArrayList<>();

	public void dropItem(Location location, ItemStack item) {
		dropped.add(item);
	}
}
