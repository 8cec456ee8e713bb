/*
 * On every server join, builds a PlayerStats from the joining player's name and runs its setup
 * with that player.
 */
package me.montanha.Minigames.sabotage.Listeners;

import me.montanha.API.PlayerStats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		PlayerStats ps = new PlayerStats(p.getName());
		ps.SetupPlayer(p);
	}
}
