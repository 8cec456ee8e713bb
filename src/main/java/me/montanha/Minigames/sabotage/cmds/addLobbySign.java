/*
 * The /sab addLobbySign command for ops: checks that the player stands in a sign block and names a
 * known arena, then stores a LobbySign in signs.yml under a key built from the block's
 * coordinates. Its two static helpers are shared with addTester, so tester signs are checked and
 * keyed the same way.
 */
package me.montanha.Minigames.sabotage.cmds;

import me.montanha.API.CommandInfo;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.LobbySign;
import me.montanha.Minigames.sabotage.gameCommand;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

@CommandInfo(description = "add a lobby sign where you stand.", usage = "<arenaName>", aliases = "addLobbySign", permission = true)
public class addLobbySign extends gameCommand {

    @Override
    public void onCommand(Player p, String[] args) {
        Location loc = signLocation(p, args);
        if (loc == null) {
            return;
        }
        // Never null here, since signLocation has already turned away unknown arena names.
        Arena a = ArenaManager.getInstance().getArena(args[0]);
        // createSection replaces any entry kept for the same block, so adding a sign twice leaves
        // one record, tied to the arena named last.
        new LobbySign(loc, a).save(SettingsManager.getSigns().createSection(key(loc)));
        SettingsManager.getSigns().save();
        p.sendMessage("You have add a lobby sign for the arena " + a.getId());
    }

    /**
     * The block of the sign the player stands in, for a known arena; null after telling him what
     * is wrong.
     */
    static Location signLocation(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage("You must specify the arena of the sign.");
            return null;
        }
        if (ArenaManager.getInstance().getArena(args[0]) == null) {
            p.sendMessage("An arena with that name does not exists.");
            return null;
        }
        // The block-aligned location of the block the player stands in, so the saved coordinates
        // are whole numbers.
        Location loc = p.getLocation().getBlock().getLocation();
        if (!(loc.getBlock().getState() instanceof Sign)) {
            p.sendMessage("You must stand in a sign.");
            return null;
        }
        return loc;
    }

    static String key(Location loc) {
        // E.g. the block at 1, 64, 9 gives "1_64_9"; the int cast truncates toward zero, but loc
        // is already block-aligned, so negative coordinates keep their value.
        return (int) loc.getX() + "_" + (int) loc.getY() + "_" + (int) loc.getZ();
    }
}
