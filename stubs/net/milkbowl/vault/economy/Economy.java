// Stand-in for Vault's Economy: what this plug-in asks of whichever economy plug-in serves it.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Declares only two of Vault's Economy methods.
 */
public interface Economy {
	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	String format(double amount);
}
