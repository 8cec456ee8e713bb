/*
 * Command that starts the arena the calling player is currently in. The arena name in its usage
 * text is not read, and a player who is in no arena gets an error message instead.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

@CommandInfo(description = "Start a game", usage = "<arenaName>", aliases = "start", permission = true)
public class start extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (ArenaManager.getInstance().getArena(p) == null) {
            p.sendMessage(ChatColor.RED + "You are not in game!");
            return;
        }
        Arena a = ArenaManager.getInstance().getArena(p);
        a.start();
    }

}
