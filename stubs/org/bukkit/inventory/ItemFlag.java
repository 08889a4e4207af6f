// Stand-in for the game server's ItemFlag: tooltip parts an item hides.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
