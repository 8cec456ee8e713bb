/*
 * Shop entry that sells a map: Action hands the buyer an empty map and charges 100 coins. While
 * registered as a listener, it also attaches RendererMAP to each map view the server initialises,
 * so the map shows nearby players.
 */
package me.montanha.Minigames.sabotage.SHOP.Items;

import me.montanha.API.PlayerStats;
import me.montanha.Minigames.sabotage.Item;
import me.montanha.Minigames.sabotage.SHOP.Items.MAP_Untils.RendererMAP;
import me.montanha.Minigames.sabotage.SHOP.ShopItem;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapView;

public class MAP extends ShopItem implements Listener {

    @Override
    public void Action(Player p) {
        // The map is handed over empty; the map view it becomes once used is what reaches ini
        // below.
        p.getInventory().addItem(new Item(Material.EMPTY_MAP).getItem());
        PlayerStats ps = new PlayerStats(p.getName());
        ps.spendCoins(100);
    }

    @Override
    public ItemStack getIcon() {
        return new Item(Material.MAP, ID(), "Give you a map with players location", ChatColor.GOLD + "Price 100 karma").getItem();
    }

    @Override
    public String ID() {
        return "Map";
    }

    @EventHandler
    public void ini(MapInitializeEvent e) {
        MapView mv = e.getMap();
        mv.addRenderer(new RendererMAP());
        mv.setScale(MapView.Scale.CLOSEST);
    }

}
