// Stand-in for the Bukkit API: a stack of items, equal to another when all its parts are.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private final int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/**
	 * This is never null here, even for AIR, but Bukkit gives null for AIR.
	 */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack))
			return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && amount == i.amount && durability == i.durability && enchantments.equals(i.enchantments)
				&& meta.equals(i.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, enchantments, meta);
	}

	@Override
	public String toString() {
		return type + (amount == 1 ? "" : "x" + amount) + (enchantments.isEmpty() ? "" : enchantments.toString()) + meta;
	}
}
