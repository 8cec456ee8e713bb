/*
 * Turns chests and ender chests in started arenas into one-shot loot sources. Interacting cancels
 * the event, removes the block and gives one random item. Regular chests draw from weak weapons
 * and leather or gold armor, while ender chests draw from a stronger pool. A bow from either pool
 * comes with 12 arrows.
 */
package me.montanha.Minigames.sabotage.Listeners;

import java.util.ArrayList;
import java.util.Random;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.Item;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ChestCatch implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClickChest(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}
		if (e.getClickedBlock() == null) {
			return;
		}
		if (!(e.getClickedBlock().getState() instanceof Chest)) {
			return;
		}
		if (arena.getState() != Arena.ArenaState.STARTED) {
			return;
		}
		// Cancelling stops the normal interaction, and turning the block to air makes each chest
		// usable only once.
		e.setCancelled(true);
		e.getClickedBlock().setType(Material.AIR);
		randomItem(p);
		p.updateInventory();
	}

	@SuppressWarnings("deprecation")
	void randomItem(Player p) {
		Item item = new Item(Material.BOW);
		ArrayList<ItemStack> items = new ArrayList<>();

		// WEapons
		items.add(item.getItem());
		items.add(item(Material.STONE_SWORD));
		items.add(new Item(Material.WOOD_SWORD, 1, Enchantment.DAMAGE_ALL).getItem());

		// Armor
		items.add(item(Material.LEATHER_CHESTPLATE));
		items.add(item(Material.LEATHER_LEGGINGS));
		items.add(item(Material.LEATHER_BOOTS));

		items.add(item(Material.GOLD_CHESTPLATE));
		items.add(item(Material.GOLD_LEGGINGS));
		items.add(item(Material.GOLD_BOOTS));

		Random random = new Random();
		// The bound is the list size of nine entries, so each entry has a 1 in 9 chance. For
		// example, rand 0 picks the bow and triggers the arrow grant.
		int rand = random.nextInt(items.size());

		ItemStack stack = items.get(rand);
		p.getInventory().addItem(stack);

		// The check is by type alone, so any bow drawn brings 12 arrows.
		if (stack.getType() == Material.BOW) {
			p.getInventory().addItem(new ItemStack(Material.ARROW, 12));
		}
		p.updateInventory();
		items.clear();
	}

	/**
	 * Shorthand for an Item built from a material alone.
	 */
	ItemStack item(Material material) {
		return new Item(material).getItem();
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onEndeChestClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}
		if (e.getClickedBlock() == null) {
			return;
		}
		Block block = e.getClickedBlock();
		// Matches on block type rather than block state, unlike the chest handler.
		if (block.getType() != Material.ENDER_CHEST) {
			return;
		}
		if (arena.getState() != Arena.ArenaState.STARTED) {
			return;
		}
		e.setCancelled(true);
		e.getClickedBlock().setType(Material.AIR);

		SuperRandomItem(p);
		p.updateInventory();
	}
	/**
	 * Gives one random item: power bow, iron sword or an iron armor piece.
	 **/
	@SuppressWarnings("deprecation")
	private void SuperRandomItem(Player p) {
		ArrayList<Item> items = new ArrayList<>();
		items.add(new Item(Material.BOW, 1, Enchantment.ARROW_DAMAGE));
		items.add(new Item(Material.IRON_SWORD));
		items.add(new Item(Material.IRON_CHESTPLATE));
		items.add(new Item(Material.IRON_LEGGINGS));
		items.add(new Item(Material.IRON_BOOTS));
		Random random = new Random();
		// There are five entries, so each has a 1 in 5 chance, and index 0 is the bow, which also
		// adds 12 arrows.
		int rand = random.nextInt(items.size());

		ItemStack stack = items.get(rand).getItem();
		p.getInventory().addItem(stack);
		if (stack.getType() == Material.BOW) {
			p.getInventory().addItem(new ItemStack(Material.ARROW, 12));
		}
		p.updateInventory();
	}
}
