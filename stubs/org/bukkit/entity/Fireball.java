// Stand-in for the game server's Fireball: a launched fireball, incendiary unless told otherwise.
package org.bukkit.entity;

public class Fireball {
	private boolean incendiary = true;

	public void setIsIncendiary(boolean isIncendiary) {
		incendiary = isIncendiary;
	}

	public boolean isIncendiary() {
		return incendiary;
	}
}
