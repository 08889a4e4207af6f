// Stand-in for the game server's Player: keeps the permissions given it, the messages it got, its
// 36-slot inventory, the view it has open, the effects it played and the projectiles it launched.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public class Player implements OfflinePlayer, CommandSender, InventoryHolder {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<Effect> effects = new ArrayList<>();
	public final List<Object> projectiles = new ArrayList<>();
	private final UUID uuid = UUID.randomUUID();
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final World world = new World();
	private InventoryView openView;

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	/**
	 * Only exact names match here, unlike the server, which also resolves child permissions and
	 * defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory top) {
		openView = new InventoryView(top, this);
		return openView;
	}

	/**
	 * Null when nothing is open; the server always returns a view, at least the player's own.
	 */
	public InventoryView getOpenInventory() {
		return openView;
	}

	public void closeInventory() {
		openView = null;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public void playEffect(Location loc, Effect effect, int data) {
		effects.add(effect);
	}

	public <T> T launchProjectile(Class<? extends T> projectile) {
		try {
			T launched = projectile.getDeclaredConstructor().newInstance();
			projectiles.add(launched);
			return launched;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
