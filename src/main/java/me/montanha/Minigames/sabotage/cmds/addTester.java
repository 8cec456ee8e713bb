/*
 * The /sab addTester command for ops: reuses addLobbySign's checks and key to store a Tester for
 * the named arena in tester.yml.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.API.Tester;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(description = "add a tester sign where you stand.", usage = "<arenaName>", aliases = "addTester", permission = true)
public class addTester extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        Location loc = addLobbySign.signLocation(p, args);
        if (loc == null) {
            return;
        }
        // Never null, as signLocation has already checked the name.
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        // Kept in a file apart from lobby signs, so one block can have an entry in both.
        new Tester(loc, a).save(SettingsManager.getTester().createSection(addLobbySign.key(loc)));
        SettingsManager.getTester().save();
        p.sendMessage("You have add a tester for the arena " + a.getId());
    }

}
