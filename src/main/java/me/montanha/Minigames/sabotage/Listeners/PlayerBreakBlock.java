/*
 * Cancels block breaking for any player who is in an arena, while players outside arenas are
 * unaffected.
 */
package me.montanha.Minigames.sabotage.Listeners;

import me.montanha.Minigames.sabotage.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBreakBlock implements Listener {

	@EventHandler
	public void PlayerBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (ArenaManager.getInstance().getArena(p) == null)
			return;
		e.setCancelled(true);
	}
}
