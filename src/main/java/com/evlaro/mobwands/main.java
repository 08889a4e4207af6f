/*
 * Starts the plug-in and serves its one command. Enabling copies the default config and fetches an
 * economy provider, and registers the MyEvents listener only if a provider exists. The command
 * opens the shop for a player sender and sends any other sender a refusal.
 */
package com.evlaro.mobwands;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	private static Economy econ;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		econ = getServer().getServicesManager().load(Economy.class);
		if (econ == null) {
			getLogger().severe("No Vault economy found, disabling MobWands");
			getServer().getPluginManager().disablePlugin(this);
			// Returning here leaves MyEvents unregistered, so no event reaches the plug-in without
			// an economy.
			return;
		}
		getServer().getPluginManager().registerEvents(new MyEvents(this), this);
	}

	public static Economy getEconomy() {
		return econ;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!cmd.getName().equalsIgnoreCase("mobwands")) {
			return false;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " +
					ChatColor.WHITE + "Only players can open the shop");
			return true;
		}
		new CustomInventory().newInventory((Player) sender);
		return true;
	}
}
