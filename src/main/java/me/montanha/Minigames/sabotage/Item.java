/*
 * Builds an ItemStack from a material plus an optional display name, lore lines, durability or
 * enchantments at one level; each constructor builds the stack once and getItem returns that same
 * stack each time.
 */
package me.montanha.Minigames.sabotage;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	private ItemStack item;
	private String name;
	private Material material;
	private Enchantment enchant;
	public Item(Material material)
	{
		this.material=material;
		item = new ItemStack(material);
	}
	
	public Item(Material material, String name)
	{
		this.material=material;
		this.name = name;
		item = new ItemStack(material);	
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		item.setItemMeta(im);
	}
	
	public Item(Material material, short damage)
	{
		this.material=material;
		item = new ItemStack(material);
		item.setDurability(damage);
	}
	
	/**
	 * Every enchantment gets the same encLevel; Bukkit's addEnchantment throws if the level or
	 * enchantment does not suit the item.
	 */
	public Item(Material material, Integer encLevel, Enchantment... enchantments)
	{
		this.material=material;
		item = new ItemStack(material);
		for(Enchantment e : enchantments) 
		{
			item.addEnchantment(e, encLevel);
		}
	}
	
	/**
	 * Each description string becomes one lore line, in order; with none the lore is empty.
	 */
	public Item(Material material, String name, String... description)
	{
		this.material=material;
		this.name = name;
		item = new ItemStack(material);		
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		ArrayList<String> desc = new ArrayList<>();
		for(String line : description)
		{
			desc.add(line);
		}
		im.setLore(desc);
		item.setItemMeta(im);
	}
	
	/**
	 * Null when built without a name.
	 */
	public String getName()
	{
		return name;
	}
	
	public ItemStack getItem()
	{
		return item;
	}
	
	public Material getMaterial()
	{
		return material;
	}
	
	public Enchantment getEnchant()
	{
		return enchant;
	}
}
