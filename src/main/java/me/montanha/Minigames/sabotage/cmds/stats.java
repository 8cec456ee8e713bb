/*
 * Command that loads the caller's stats by name and sends one line for each Stats value, giving
 * its name and value.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.PlayerStats;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.entity.Player;

@CommandInfo(description = "Show your stats", usage = "", aliases = "stats", permission = false)
public class stats extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        // Output is produced only when no arguments are given; with any argument the command does
        // nothing.
        if (args.length == 0) {
            PlayerStats ps = new PlayerStats(p.getName());
            p.sendMessage(p.getName() + " stats:");
            for (PlayerStats.Stats stat : PlayerStats.Stats.values()) {
                p.sendMessage(stat.toString() + ": " + ps.get(stat));
            }
            return;
        }
    }

}
