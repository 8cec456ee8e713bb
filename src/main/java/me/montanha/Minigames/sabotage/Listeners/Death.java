/*
 * Handles arena players leaving play. On death the player is respawned at once, the arena records
 * the death, and shop items are removed from the drops. Quitting removes the player from their
 * arena.
 */
package me.montanha.Minigames.sabotage.Listeners;

import java.util.Iterator;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.SHOP.ShopManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Death implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// Blanking the message and respawning happen before the arena check, so they apply to
		// every player on the server.
		e.setDeathMessage("");
		Player p = e.getEntity();
		p.spigot().respawn();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}

		arena.deathPlayer(p);
		Iterator<ItemStack> drops = e.getDrops().iterator();
		while (drops.hasNext()) {
			// Matching is by material only, so any gold nugget in the drops is removed, not just
			// the named shop item.
			if (drops.next().getType().equals(ShopManager.getItem().getType())) {
				drops.remove();
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) {
			return;
		}
		arena.removePlayer(p);
	}
}
