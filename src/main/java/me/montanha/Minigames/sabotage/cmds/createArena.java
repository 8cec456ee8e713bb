/*
 * The /sab create command for ops: adds an empty top-level section under the new name to
 * arenas.yml, saves it, and rebuilds the arena list so the name can be looked up.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.entity.Player;

@CommandInfo(description = "create an arena.", usage = "<arenaName>", aliases = "create", permission = true)
public class createArena extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the name of the arena.");
            return;
        }
        // Checked against the loaded arenas, so a duplicate name is refused before anything is
        // written.
        if (ArenaManager.getInstance().getArena(args[0]) != null) {
            p.sendMessage("An arena with that name already exists.");
            return;
        }
        SettingsManager.getArenas().createSection(args[0]);
        SettingsManager.getArenas().save();
        ArenaManager.getInstance().setup();
        p.sendMessage("You have created the arena " + args[0]);
    }

}
