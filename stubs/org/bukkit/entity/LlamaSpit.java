// Stand-in for the game server's LlamaSpit: a launched ball of spit.
package org.bukkit.entity;

public class LlamaSpit {
}
