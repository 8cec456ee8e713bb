/*
 * Contract for shop entries: an identifier, the icon shown in the shop, and the action run when
 * that icon is clicked.
 */
package me.montanha.Minigames.sabotage.SHOP;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ShopItem {

	public abstract String ID();

	public abstract void Action(Player p);

	public abstract ItemStack getIcon();
}
