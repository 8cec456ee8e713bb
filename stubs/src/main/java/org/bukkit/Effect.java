// Stand-in for the Bukkit API: visual effects.
package org.bukkit;

public enum Effect {
	/**
	 * Only CRIT here, unlike Bukkit's many effects.
	 */
	CRIT
}
