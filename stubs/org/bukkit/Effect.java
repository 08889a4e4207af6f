// Stand-in for the game server's Effect: the effects this plug-in plays.
package org.bukkit;

public enum Effect {
	SMOKE
}
