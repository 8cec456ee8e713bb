/*
 * Replaces normal chat for players in an arena by cancelling the event and re-sending the message
 * to each receiver. Dead or team-less senders reach only dead receivers. Living senders reach
 * every arena player.
 */
package me.montanha.Minigames.sabotage.Listeners;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.scoreboard.Team;

public class Chat implements Listener {

	@EventHandler
	public void onArena(PlayerChatEvent e) {
		Player p = e.getPlayer();
		Arena arena = ArenaManager.getInstance().getArena(p);
		if (arena == null)
			return;

		e.setCancelled(true);
		// "%tm" is a placeholder that is replaced for each receiver with either an empty string or
		// a team tag.
		String msg = "<" + p.getName() + "> %tm " + e.getMessage();

		Team t = arena.getTeam(p);
		if (t == null || t.equals(arena.getDead())) {
			for (Player receiver : arena.getPlayerList()) {
				if (arena.getDead().equals(arena.getTeam(receiver)))
					receiver.sendMessage(msg.replace("%tm", ""));
			}
			return;
		}
		
		for (Player receiver : arena.getPlayerList()) {

			Team receiverTeam = arena.getTeam(receiver);
			String prefix = "";
			// Only receivers on the saboteur team get the coloured sender tag, so innocents cannot
			// tell teams apart from chat.
			if (arena.getSab().equals(receiverTeam)) {
				if (t.equals(arena.getInno()))
					prefix = ChatColor.BLUE + "[" + ChatColor.GREEN + "I" + ChatColor.BLUE + "]" + ChatColor.WHITE;
				else if (t.equals(arena.getSab()))
					prefix = ChatColor.BLUE + "[" + ChatColor.RED + "S" + ChatColor.BLUE + "]" + ChatColor.WHITE;
			}
			receiver.sendMessage(msg.replace("%tm", prefix));
		}
	}
}
