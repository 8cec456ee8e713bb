/*
 * Cancels block placement for players who are in an arena, while players outside any arena place
 * blocks normally.
 */
package me.montanha.Minigames.sabotage.Listeners;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerPlaceBlock implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null) return;
		e.setCancelled(true);
	}
}
