// Stand-in for the game server's ChatColor: the colours this plug-in uses, written as "§" and the code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_AQUA('3'), GOLD('6'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'), BOLD('l'), MAGIC('k');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
