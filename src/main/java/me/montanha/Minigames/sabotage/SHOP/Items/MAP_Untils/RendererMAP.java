/*
 * Draws nearby players as cursors on a map, placed relative to the viewing player, who is kept at
 * the map's centre at the closest scale. For each nearby player it converts the block offset into
 * cursor units and adds a pointer. It adds pointers only when the viewer is on an arena's inno or
 * sab team.
 */
package me.montanha.Minigames.sabotage.SHOP.Items.MAP_Untils;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapCursor;
import org.bukkit.map.MapCursorCollection;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.scoreboard.Team;

public class RendererMAP extends MapRenderer {

    @SuppressWarnings("deprecation")
    @Override
    public void render(MapView vw, MapCanvas mc, Player p) {
        vw.setScale(MapView.Scale.CLOSEST);
        MapCursorCollection cursor = new MapCursorCollection();
        // The 50-block box keeps each offset within about ±50, so the doubled value stays within
        // the byte range −128 to 127.
        for (Entity e : p.getNearbyEntities(50, 50, 50)) {
            if (e instanceof Player) {
                Location loc = e.getLocation();
                Location ploc = p.getLocation();
                double x = loc.getX() - ploc.getX();
                double z = loc.getZ() - ploc.getZ();
                // Cursor positions use half-pixel units, and at CLOSEST scale one block is one
                // pixel, so a player 10 blocks east gives x = 20. The direction and type passed
                // here are replaced by the two setters below.
                MapCursor mcursor = new MapCursor((byte) (x * 2), (byte) (z * 2), (byte) 4, (byte) 1, true);
                mcursor.setType(MapCursor.Type.BLUE_POINTER);
                mcursor.setDirection((byte) 0);
                Arena a = ArenaManager.getInstance().getArena(p);
                // A viewer in no arena ends the method here, before the centre and cursors are
                // set.
                if (a == null){
                    return;
                }
                Team t = a.getTeam(p);
                // The team tested is the viewer's, not the other player's, so either every nearby
                // player is shown or none is.
                if (t == a.getInno() || t == a.getSab()){
                    cursor.addCursor(mcursor);
                }
            }
        }
        // Centring on the viewer is what makes the relative offsets above land in the right
        // places.
        vw.setCenterX(p.getLocation().getBlockX());
        vw.setCenterZ(p.getLocation().getBlockZ());
        mc.setCursors(cursor);
        vw.setScale(MapView.Scale.CLOSEST);
        mc.setPixel(50, 50, (byte) 0);
    }

}
