/*
 * Team-specific shop. Holding an item of the shop item's material and interacting opens a 27-slot
 * inventory titled with the trimmed team name plus " SHOP", filled with the icons of entries
 * mapped to that team. Clicking one of those icons in such an inventory cancels the click, runs
 * the entry's action and closes the inventory. The static shop item is the one handed out by the
 * countdown and stripped from drops on death.
 */
package me.montanha.Minigames.sabotage.SHOP;

import java.util.HashMap;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.Item;
import me.montanha.Minigames.sabotage.SHOP.Items.Invisibility;
import me.montanha.Minigames.sabotage.SHOP.Items.Kamikaze;
import me.montanha.Minigames.sabotage.SHOP.Items.MAP;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Team;

public class ShopManager implements Listener {

	/**
	 * Each item is offered only to the team whose name it maps to, as every arena has its own teams.
	 */
	private HashMap<ShopItem, String> shop;

	public ShopManager() {
		this.shop = new HashMap<>();
		this.shop.put(new Invisibility(), "Saboteur");
		this.shop.put(new MAP(), "Saboteur");
		this.shop.put(new Kamikaze(), "Saboteur");
		// A second MAP instance is mapped to the innocents' team name, so both teams are offered a
		// map.
		this.shop.put(new MAP(), "Innocents");
	}

	@EventHandler
	public void inventoryInteract(InventoryClickEvent e) {
		if (e.getClickedInventory() == null) {
			return;
		}
		if (e.getCurrentItem() == null) {
			return;
		}
		Player p = (Player) e.getWhoClicked();

		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}
		Team t = arena.getTeam(p);
		// The title check rebuilds the title that ShopInventory gives the inventory, so clicks in
		// any other inventory pass through untouched.
		if (!e.getInventory().getName().contains(t.getName().trim() + " SHOP")) {
			return;
		}
		for (ShopItem item : this.shop.keySet()) {
			// Each icon is compared with equals against a freshly built icon, and the first match
			// wins.
			if (e.getCurrentItem().equals(item.getIcon())) {
				e.setCancelled(true);
				item.Action(p);
				p.closeInventory();
				break;
			}
		}
	}

	@EventHandler
	public void open(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}
		// Only the material is compared, so any gold nugget in hand opens the shop.
		if (!p.getItemInHand().getType().equals(getItem().getType())) {
			return;
		}
		ShopInventory(p);
	}

	public Inventory ShopInventory(Player player) {
		Arena arena = ArenaManager.getInstance().getArena(player);
		Team team = arena.getTeam(player);
		Inventory inv = Bukkit.createInventory(null, 27,
				team.getName().trim() + " SHOP");

		for (ShopItem item : this.shop.keySet()) {
			// The mapped value must equal the team name exactly. For example, a team named
			// "Saboteur" is offered three icons and "Innocents" is offered one.
			if (this.shop.get(item).equals(team.getName())) {
				inv.addItem(item.getIcon());
			}
		}
		player.openInventory(inv);
		return inv;
	}

	public ItemStack getIcon(ShopItem item) {
		return item.getIcon();
	}

	/**
	 * Builds a new gold nugget named "Shop" on each call, and callers compare only its type.
	 */
	public static ItemStack getItem() {
		return new Item(Material.GOLD_NUGGET, "Shop").getItem();
	}
}
