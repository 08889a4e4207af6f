// Stand-in for the game server's InventoryClickEvent: a click on a raw slot of an open view. Slots
// below the window's size are the window's, those above the player's own; -999 is outside both.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return view;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getClickedInventory() {
		if (rawSlot < 0) {
			return null;
		}
		return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getPlayer().getInventory();
	}

	public ItemStack getCurrentItem() {
		Inventory clicked = getClickedInventory();
		if (clicked == null) {
			return null;
		}
		// Maps straight to the player's index, while Bukkit puts the hotbar's slots 0–8 last.
		return clicked.getItem(clicked == view.getTopInventory() ? rawSlot : rawSlot - view.getTopInventory().getSize());
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
