/*
 * Shop entry shown with a TNT icon; buying it runs an Action that has no body, so nothing is given
 * and no coins are charged.
 */
package me.montanha.Minigames.sabotage.SHOP.Items;

import me.montanha.Minigames.sabotage.Item;
import me.montanha.Minigames.sabotage.SHOP.ShopItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kamikaze extends ShopItem {

    @Override
    public void Action(Player p) {

    }

    @Override
    public ItemStack getIcon() {
        // The icon lists the item, but its last text line marks it as coming soon.
        return new Item(Material.TNT, "Kamikaze", "When you die, explode location!", "\u00a74Coming Soon!").getItem();
    }

    @Override
    public String ID() {
        return "Kamikaze";
    }
}
