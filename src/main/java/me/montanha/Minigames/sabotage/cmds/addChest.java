/*
 * Admin command that records the player's current position as a chest for the named arena. It
 * stores the chest both in the arena object and under the arena's chests section of the arenas
 * settings, then saves the file.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@CommandInfo(description = "add a chest to an arena.", usage = "<arenaName>", aliases = {"addChest", "ac"}, permission = true)
public class addChest extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the arena to which the chest will be add");
            return;
        }
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        if (a == null) {
            p.sendMessage("An arena with that name does not exists.");
            return;
        }
        a.addChest(p.getLocation());
        int size = 0;
        try {
            // The next key is the number of keys already in the chests section: keys 0, 1 and 2
            // give 3. If the section is missing, get returns null, the call fails, and the catch
            // starts numbering at 0.
            size = ((ConfigurationSection) SettingsManager.getArenas().get(a.getId() + ".chests")).getKeys(false).size();
        } catch (Exception ex) {
            size = 0;
        }
        SettingsManager.getArenas().set(a.getId() + ".chests." + size, p.getLocation());
        SettingsManager.getArenas().save();
    }

}
