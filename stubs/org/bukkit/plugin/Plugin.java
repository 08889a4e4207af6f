// Stand-in for the game server's Plugin: what other classes may ask of a loaded plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	Server getServer();

	FileConfiguration getConfig();
}
