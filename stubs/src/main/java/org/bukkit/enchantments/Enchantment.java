// Stand-in for the Bukkit API: the enchantments that the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, ARROW_DAMAGE
}
