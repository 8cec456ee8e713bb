/*
 * Admin command that adds the player's current position as a spawn for the named arena. It stores
 * the spawn in memory and in the arenas settings, saves the file and confirms to the player.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@CommandInfo(description = "add a spawn to an arena.", usage = "<arenaName>", aliases = {"addspawn", "as"}, permission = true)
public class addSpawns extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the arena to which the spawn will be add");
            return;
        }
        if (ArenaManager.getInstance().getArena(args[0]) == null) {
            p.sendMessage("An arena with that name does not exists.");
            return;
        }
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        int size = 0;
        try {
            // Counts the stored spawn keys to pick the next one: with spawns 0 and 1 saved, size
            // is 2 and the new spawn is written as spawns.2. If the section does not exist yet,
            // the exception is caught and numbering starts at 0.
            size = ((ConfigurationSection) SettingsManager.getArenas().get(a.getId() + ".spawns")).getKeys(false).size();
        } catch (Exception ex) {
            size = 0;
        }
        a.addSpawn(p.getLocation());
        SettingsManager Config = SettingsManager.getArenas();
        Config.set(a.getId() + ".spawns." + size, p.getLocation());
        Config.save();
        p.sendMessage("You have add a spawn for the arena " + a.getId());
    }

}
