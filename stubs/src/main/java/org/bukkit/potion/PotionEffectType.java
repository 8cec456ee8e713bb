// Stand-in for the Bukkit API: the potion effect types that the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, BLINDNESS, INVISIBILITY
}
