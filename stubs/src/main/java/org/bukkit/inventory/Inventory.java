// Stand-in for the Bukkit API: a titled row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(String name, int size) {
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < slots.length ? slots[slot] : null;
	}

	/** Each item goes into the first empty slot; what finds none is dropped. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			for (int i = 0; i < slots.length; i++)
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(name + ":");
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null)
				s.append(" ").append(i).append("=").append(slots[i]);
		return s.toString();
	}
}
