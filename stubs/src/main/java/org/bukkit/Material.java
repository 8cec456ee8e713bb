// Stand-in for the Bukkit API: the materials that the plug-in and the console name, with the legacy ids in use.
package org.bukkit;

public enum Material {
	AIR, CHEST, ENDER_CHEST, SIGN, SIGN_POST, WALL_SIGN, WOOL(35), TNT, BOW, ARROW, WOOD_SWORD, STONE_SWORD, IRON_SWORD,
	LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
	IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, GOLD_NUGGET, POTION, EMPTY_MAP, MAP;

	private final int id;

	Material() {
		this(-1);
	}

	Material(int id) {
		this.id = id;
	}

	/**
	 * Only WOOL has an id here, unlike Bukkit's full id table.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
