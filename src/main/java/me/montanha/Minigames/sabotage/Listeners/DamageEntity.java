/*
 * Cancels every damage event on a player who is in an arena in any state but STARTED; damage
 * outside arenas and in running games goes through untouched.
 */
package me.montanha.Minigames.sabotage.Listeners;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEntity implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Other entities are never affected.
		if (!(e.getEntity() instanceof Player))
			return;
		Arena arena = ArenaManager.getInstance().getArena((Player) e.getEntity());
		// Nobody is hurt in an arena before its game has started.
		if (arena == null || arena.getState() == Arena.ArenaState.STARTED)
			return;
		e.setCancelled(true);
	}
}
