package com.evlaro.mobwands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import economy.Bank;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LlamaSpit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobWandsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Bank bank;
	private JavaPlugin plugin;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		bank = new Bank();
		server.getServicesManager().register(Economy.class, bank);
		plugin = server.loadPlugin();
		// getConfig keeps the map it first read, so these sets, and those made inside tests,
		// override the copied file's values.
		plugin.getConfig().set("llamaWandPrice", 10);
		plugin.getConfig().set("fireWandPrice", 20);
		plugin.getConfig().set("dragonWandPrice", 30);
	}

	private Player player(double balance) {
		Player player = new Player();
		player.permissions.add("mobwands.*");
		bank.depositPlayer(player, balance);
		return player;
	}

	/**
	 * Reopens the shop first, since a purchase closes the view; raw slots 0 to 8 are the shop's,
	 * and higher ones are the player's own, less 9.
	 */
	private InventoryClickEvent click(Player player, int slot) {
		server.dispatchCommand(player, "mobwands");
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
		server.getPluginManager().callEvent(event);
		return event;
	}

	private PlayerInteractEvent rightClick(Player player, Action action, ItemStack item) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, item);
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Removes each section sign and the code letter after it, so the coloured prefix reads
	 * "MobWands >>> "; it throws if the player got no message.
	 */
	private static String last(Player player) {
		return player.messages.get(player.messages.size() - 1).replaceAll("\u00a7.", "");
	}

	@Test
	public void startSavesConfigAndNeedsAnEconomy() throws Exception {
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
		Player player = player(0);
		assertTrue(server.dispatchCommand(player, "mobwands"));
		assertEquals(9, player.getOpenInventory().getTopInventory().getSize());

		// No economy is registered here: setEnabled(true) runs onEnable, which disables the
		// plug-in again, so the command is refused and no view opens.
		Server bare = new Server(folder.newFolder());
		JavaPlugin disabled = bare.loadPlugin();
		assertFalse(disabled.isEnabled());
		Player other = player(0);
		assertFalse(bare.dispatchCommand(other, "mobwands"));
		assertNull(other.getOpenInventory());
	}

	@Test
	public void shopShowsWandsAndConfiguredPrices() {
		plugin.getConfig().set("llamaWandPrice", 7.5);
		Player player = player(0);
		server.dispatchCommand(player, "mobwands");
		assertEquals("\u00a7d\u00a7kGGGG     \u00a73MobWand\u00a73 Shop!\u00a7d\u00a7k     GGGG", player.getOpenInventory().getTitle());
		Inventory shop = player.getOpenInventory().getTopInventory();
		// Wands sit in slots 2, 4 and 6; the third lore line shows the price as a double, so 7.5
		// gives $7.5 and 20 gives $20.0, not the bank's $20.00.
		Material[] types = {null, null, Material.BONE, null, Material.BLAZE_ROD, null, Material.STICK, null, null};
		String[] prices = {null, null, "$7.5", null, "$20.0", null, "$30.0", null, null};
		for (int slot = 0; slot < 9; slot++) {
			ItemStack item = shop.getItem(slot);
			if (types[slot] == null) {
				assertEquals(Material.BLACK_STAINED_GLASS_PANE, item.getType());
			} else {
				assertEquals(types[slot], item.getType());
				List<String> lore = item.getItemMeta().getLore();
				assertEquals("\u00a7aValue: " + prices[slot], lore.get(2));
			}
		}

		List<String> console = new ArrayList<>();
		// A lambda is a non-player sender that just collects replies: it gets one refusal, yet the
		// command still counts as handled.
		assertTrue(server.dispatchCommand(console::add, "mobwands"));
		assertEquals(1, console.size());
	}

	@Test
	public void buyingTakesThePriceAndGivesTheWand() {
		Player player = player(100);
		double[] prices = {10, 20, 30};
		String[] names = {"Llama Wand", "Fire Wand", "Dragon Wand"};
		for (int i = 0; i < 3; i++) {
			// Slots 2, 4 and 6 buy the llama, fire and dragon wands, which land in the first empty
			// slots 0, 1 and 2.
			InventoryClickEvent event = click(player, 2 + 2 * i);
			assertTrue(event.isCancelled());
			assertNull(player.getOpenInventory());
			assertTrue(last(player).endsWith(" withdrawn."));
			ItemStack wand = player.getInventory().getItem(i);
			assertEquals("\u00a76" + names[i], wand.getItemMeta().getDisplayName());
			assertEquals(2, wand.getItemMeta().getLore().size());
		}
		// Raw slot 10 is the player's own slot 1, the fire wand, and clicking it charges nothing:
		// 100 - 60 leaves 40.
		click(player, 10);
		assertEquals(100 - 10 - 20 - 30, bank.getBalance(player), 0);

		// 60 pays for all three, but with all 36 slots filled each wand ends up among the world's
		// dropped items.
		Player full = player(60);
		for (int slot = 0; slot < 36; slot++) {
			full.getInventory().setItem(slot, new ItemStack(Material.BONE, 1));
		}
		for (int i = 0; i < 3; i++) {
			click(full, 2 + 2 * i);
		}
		assertEquals(3, full.getWorld().dropped.size());
	}

	@Test
	public void noWandWithoutMoneyOrPermissionAndNoneForAPane() {
		// 29 is one short of the dragon wand's 30, so nothing is withdrawn or given.
		Player poor = player(29);
		click(poor, 6);
		assertEquals("MobWands >>> Insufficient Funds!", last(poor));
		assertNull(poor.getInventory().getItem(0));
		assertEquals(29, bank.getBalance(poor), 0);

		Player denied = player(100);
		denied.permissions.clear();
		click(denied, 4);
		assertEquals("MobWands >>> You do not have permission to use this wand", last(denied));
		assertNull(denied.getInventory().getItem(0));
		assertEquals(100, bank.getBalance(denied), 0);

		Player player = player(100);
		assertTrue(click(player, 0).isCancelled());
		assertTrue(player.messages.isEmpty());
		assertNull(player.getInventory().getItem(0));
		assertEquals(100, bank.getBalance(player), 0);
	}

	/**
	 * Buys with a throwaway player holding 100, so the returned wand can be used by another
	 * player.
	 */
	private ItemStack buy(int slot) {
		Player buyer = player(100);
		click(buyer, slot);
		return buyer.getInventory().getItem(0);
	}

	@Test
	public void boughtWandsFireTheirProjectiles() {
		// Distinct cooldowns of 3, 4 and 5 seconds let the message show which wand fired: wand i
		// reports 3 + i.
		plugin.getConfig().set("llamaWandCooldown", 3);
		plugin.getConfig().set("fireWandCooldown", 4);
		plugin.getConfig().set("dragonWandCooldown", 5);
		List<Class<?>> launched = Arrays.asList(LlamaSpit.class, Fireball.class, DragonFireball.class);
		for (int i = 0; i < 3; i++) {
			Player player = player(0);
			rightClick(player, Action.RIGHT_CLICK_AIR, buy(2 + 2 * i));
			assertEquals(Arrays.asList(Effect.SMOKE), player.effects);
			assertEquals(1, player.projectiles.size());
			Object projectile = player.projectiles.get(0);
			assertEquals(launched.get(i), projectile.getClass());
			assertTrue(projectile instanceof LlamaSpit || !((Fireball) projectile).isIncendiary());
			assertEquals("MobWands >>> Used, please wait " + (3 + i) + " seconds", last(player));
		}
	}

	@Test
	public void nothingFiresOnABlockFromTheShopOrWithoutPermission() {
		ItemStack dragon = buy(6);
		Player player = player(0);
		rightClick(player, Action.RIGHT_CLICK_BLOCK, dragon);
		server.dispatchCommand(player, "mobwands");
		Inventory shop = player.getOpenInventory().getTopInventory();
		for (int slot : new int[] {2, 4, 6}) {
			rightClick(player, Action.RIGHT_CLICK_AIR, shop.getItem(slot));
		}
		assertTrue(player.projectiles.isEmpty());

		player.permissions.clear();
		assertTrue(rightClick(player, Action.RIGHT_CLICK_AIR, dragon).isCancelled());
		assertEquals("MobWands >>> You do not have permission to use this wand", last(player));
		assertTrue(player.projectiles.isEmpty());
	}

	@Test
	public void oneCooldownPerPlayerHoldsEveryWandBack() {
		ItemStack dragon = buy(6);
		ItemStack fire = buy(4);
		Player player = player(0);
		Player other = player(0);
		// The dragon shot starts this player's cooldown, so the fire wand right after it launches
		// nothing; another player's cooldown is separate.
		rightClick(player, Action.RIGHT_CLICK_AIR, dragon);
		rightClick(player, Action.RIGHT_CLICK_AIR, fire);
		assertEquals(1, player.projectiles.size());
		rightClick(other, Action.RIGHT_CLICK_AIR, fire);
		assertEquals(1, other.projectiles.size());

		// With 0 seconds the cooldown ends at the current millisecond and checkCooldown accepts
		// now >= end, so back-to-back shots both fire.
		plugin.getConfig().set("dragonWandCooldown", 0);
		Player quick = player(0);
		rightClick(quick, Action.RIGHT_CLICK_AIR, dragon);
		rightClick(quick, Action.RIGHT_CLICK_AIR, dragon);
		assertEquals(2, quick.projectiles.size());
	}
}
