// Stand-in for the game server's DragonFireball: a fireball that leaves dragon breath.
package org.bukkit.entity;

public class DragonFireball extends Fireball {
}
