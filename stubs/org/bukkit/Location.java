// Stand-in for the game server's Location: a place in a world, which this stand-in does not model.
package org.bukkit;

public class Location {
}
