/*
 * The /sab join command, also j: adds the player to the named arena and, only when he was really
 * admitted, sends him to the saved Lobby location.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(description = "Join in an game", usage = "<arenaName>", aliases = {"join", "j"}, permission = false)
public class join extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the arena you want to join.");
            return;
        }
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        if (a == null) {
            p.sendMessage("An arena with that name does not exists.");
            return;
        }
        a.addPlayer(p);
        Location lobby = (Location) SettingsManager.getLocations().get("Lobby");
        // addPlayer can turn a player away, e.g. when the arena is full, so hasPlayer decides; a
        // null lobby means no Lobby location has been saved.
        if (a.hasPlayer(p) && lobby != null) {
            p.teleport(lobby);
        }
    }

}
