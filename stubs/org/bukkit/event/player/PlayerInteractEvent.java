// Stand-in for the game server's PlayerInteractEvent: a player clicking with an item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	private final Player who;
	private final Action action;
	private final ItemStack item;
	private boolean cancelled;

	/**
	 * Unlike the server's event, this one carries no clicked block or block face.
	 */
	public PlayerInteractEvent(Player who, Action action, ItemStack item) {
		this.who = who;
		this.action = action;
		this.item = item;
	}

	public Player getPlayer() {
		return who;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
