/*
 * Admin command that stores the player's position, raised by one block, as a named location in the
 * locations settings. Only SabLobby and Spawn are recognised, each matched ignoring case.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(description = "add a Location.", usage = "<SabLobby/Spawn>", aliases = {"setLoc", "sl"}, permission = true)
public class setLocation extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the name of location.");
            return;
        }
        String name = args[0];
        Location loc = p.getLocation();
        // Raises the point to be stored by one block before either branch saves it.
        loc.add(0, 1, 0);
        if (name.equalsIgnoreCase("SabLobby")) {
            // The name SabLobby is saved under the key Lobby, not under its own name.
            SettingsManager.getLocations().set("Lobby", loc);
            SettingsManager.getLocations().save();
            p.sendMessage("You have set Location SabLobby");
            return;
        }
        if (name.equalsIgnoreCase("Spawn")) {
            SettingsManager.getLocations().set("Spawn", loc);
            SettingsManager.getLocations().save();
            p.sendMessage("You have set Location Spawn");
            return;
        }
        // Any other name saves the file unchanged and sends the player no message.
        SettingsManager.getLocations().save();
    }
}
