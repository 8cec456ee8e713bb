// Stand-in for the Bukkit API: game modes.
package org.bukkit;

public enum GameMode {
	/**
	 * Bukkit also has CREATIVE and ADVENTURE, which this stub lacks.
	 */
	SURVIVAL, SPECTATOR
}
