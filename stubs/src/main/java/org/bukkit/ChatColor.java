// Stand-in for the Bukkit API: the colour codes that the plug-in names.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only RED here; Bukkit defines every colour.
	 */
	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
