/*
 * The /sab remove command for ops: takes every player out of the named arena, deletes its section
 * from arenas.yml, saves, and rebuilds the arena list so the name is no longer found.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.entity.Player;

@CommandInfo(description = "remove an arena.", usage = "<arenaName>", aliases = "remove", permission = true)
public class RemoveArena extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the arena to remove.");
            return;
        }
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        if (a == null) {
            p.sendMessage("An arena with that name does not exists.");
            return;
        }
        // getPlayers gives an array, so removing players inside this loop does not disturb the
        // iteration.
        for (Player pl : a.getPlayers()) {
            a.removePlayer(pl);
        }
        SettingsManager.getArenas().set(a.getId(), null);
        SettingsManager.getArenas().save();
        // Rebuilds the arenas after the save; a still holds its id for the message below.
        ArenaManager.getInstance().setup();
        p.sendMessage("You have removed the arena " + a.getId());
    }

}
