// Stand-in for the game server's OfflinePlayer: what an economy knows a player by.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();
}
