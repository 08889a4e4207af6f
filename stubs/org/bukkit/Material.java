// Stand-in for the game server's Material: the item types this plug-in uses.
package org.bukkit;

public enum Material {
	BLACK_STAINED_GLASS_PANE, BLAZE_ROD, BONE, STICK
}
