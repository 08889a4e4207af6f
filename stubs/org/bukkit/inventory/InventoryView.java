// Stand-in for the game server's InventoryView: a window open for a player above its own inventory.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private final Inventory top;
	private final Player player;

	public InventoryView(Inventory top, Player player) {
		this.top = top;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Player getPlayer() {
		return player;
	}

	public String getTitle() {
		return top.title;
	}
}
