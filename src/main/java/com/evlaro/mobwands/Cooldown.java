package com.evlaro.mobwands;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Cooldown {

	// One cooldown per player, shared by every wand: the time it ends, in milliseconds.
	private static HashMap<UUID, Long> cooldowns = new HashMap<UUID, Long>();

	public static boolean checkCooldown(Player player) {
		Long end = cooldowns.get(player.getUniqueId());
		// The check uses >= so that a cooldown of 0 seconds has already ended on the next use.
		return end == null || System.currentTimeMillis() >= end;
	}

	public static void setCooldown(Player player, int seconds) {
		// Multiplying by 1000L keeps the product a long, so a large number of seconds cannot
		// overflow int.
		cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + seconds * 1000L);
	}
}
