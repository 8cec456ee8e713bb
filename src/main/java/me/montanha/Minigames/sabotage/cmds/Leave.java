/*
 * The /sab leave command: takes the player out of the arena he is in, leaving what removal
 * involves to Arena.removePlayer, or tells him in red that he is in no game.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

@CommandInfo(description = "Leave the game", usage = "", aliases = "leave", permission = false)
public class Leave extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        Arena a = ArenaManager.getInstance().getArena(p);
        if (a == null) {
            p.sendMessage(ChatColor.RED + "You are not in game!");
            return;
        }
        a.removePlayer(p);
    }

}
