/*
 * Shop entry that, when bought, gives the buyer invisibility and deducts its price; the icon and
 * ID describe it to the shop.
 */
package me.montanha.Minigames.sabotage.SHOP.Items;

import me.montanha.API.PlayerStats;
import me.montanha.Minigames.sabotage.Item;
import me.montanha.Minigames.sabotage.SHOP.ShopItem;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Invisibility extends ShopItem {

    @Override
    public void Action(Player p) {
        // 600 ticks is 30 seconds at the server's 20 ticks per second, which matches the icon
        // text; amplifier 1 means effect level II.
        p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 1));
        PlayerStats ps = new PlayerStats(p.getName());
        // Charges 50 coins after the effect is applied, the same figure the icon shows as the
        // price.
        ps.spendCoins(50);
    }

    @Override
    public ItemStack getIcon() {
        return new Item(Material.POTION, "Invisibility", "Give to you 30 seconds of invisibility!", ChatColor.GOLD + "Price 50 karma").getItem();
    }

    @Override
    public String ID() {
        return "Invisibility";
    }
}
