// Example: plays the game server's part with the stand-ins in stubs/. It loads the plug-in from
// plugin.yml (data under plugins/) beside the stand-in economy, gives one player mobwands.* and the
// balance in its first argument (1000 when none), buys each wand from the shop and right-clicks the air
// with each, then prints the player's messages, the projectiles launched and the balance left.
import java.io.File;

import economy.Bank;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ServerExample {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Bank bank = new Bank();
		// Register the economy before loading: onEnable looks it up and disables the plug-in when
		// it finds none.
		server.getServicesManager().register(Economy.class, bank);
		server.loadPlugin();

		Player player = new Player();
		player.permissions.add("mobwands.*");
		bank.depositPlayer(player, args.length > 0 ? Double.parseDouble(args[0]) : 1000);
		// Slots 2, 4 and 6 hold the three wands. The command runs again each time because a
		// purchase closes the shop.
		for (int slot : new int[] {2, 4, 6}) {
			server.dispatchCommand(player, "mobwands");
			server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), slot));
		}
		for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
			ItemStack wand = player.getInventory().getItem(slot);
			if (wand != null) {
				server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, wand));
			}
		}

		for (String message : player.messages) {
			// Drops each "§" and the code after it, so only the text is printed.
			System.out.println("message: " + message.replaceAll("\u00a7.", ""));
		}
		for (Object projectile : player.projectiles) {
			System.out.println("launched: " + projectile.getClass().getSimpleName());
		}
		System.out.println("balance left: " + bank.format(bank.getBalance(player)));
	}
}
