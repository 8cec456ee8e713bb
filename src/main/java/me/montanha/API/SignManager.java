/*
 * Loads lobby signs and tester signs from their settings, keeps them in two lists, and redraws
 * every sign each second. An entry is removed from the settings when its block is no longer a sign
 * or its arena id matches no arena. Two listeners receive each PlayerInteractEvent: clicking a
 * lobby sign adds the player to its arena, and clicking a tester sign starts a test.
 */
package me.montanha.API;

import java.util.ArrayList;

import me.montanha.Main.Main;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.LobbySign;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignManager implements Listener
{
	private ArrayList<LobbySign> Lsigns = new ArrayList<>();
	private ArrayList<Tester> Tsigns = new ArrayList<>();
	
	public SignManager()
	{
		// Each key holds a section with a location subsection and an arena id.
		for (String key : SettingsManager.getSigns().getKeys())
		{
			ConfigurationSection s = (ConfigurationSection)SettingsManager.getSigns().get(key);
			Location loc = LocationsAPI.loadLocation(s.getConfigurationSection("location"));
			
			final Arena arena = ArenaManager.getInstance().getArena(s.getString("arena"));
			// The sign check comes before the arena check, so a broken sign is removed even when
			// its arena still exists.
			if ((loc.getBlock() != null) && ((loc.getBlock().getState() instanceof Sign)))
			{
				if (arena == null)
				{
					// Setting the key to null removes the entry from the signs settings.
					SettingsManager.getSigns().set(key, null);
					System.err.println("Removed sign for nonexistant arena at location " + loc + ".");
				}
				else
				{
					this.Lsigns.add(new LobbySign(loc, arena));
				}
			}
			else
			{
				SettingsManager.getSigns().set(key, null);
				System.err.println("Removed broken sign at location " + loc + ".");
			}
		}
		
		for (String key : SettingsManager.getTester().getKeys())
		{
			ConfigurationSection s = (ConfigurationSection)SettingsManager.getTester().get(key);
			Location loc = LocationsAPI.loadLocation(s.getConfigurationSection("location"));
			
			final Arena arena = ArenaManager.getInstance().getArena(s.getString("arena"));
			if ((loc.getBlock() != null) && ((loc.getBlock().getState() instanceof Sign)))
			{
				if (arena == null)
				{
					SettingsManager.getTester().set(key, null);
					System.err.println("Removed sign for nonexistant arena at location " + loc + ".");
				}
				else
				{
					Tester t = new Tester(loc, arena);
					this.Tsigns.add(t);
				}
			}
			else
			{
				SettingsManager.getTester().set(key, null);
				System.err.println("Removed broken sign at location " + loc + ".");
			}
		}
		// Runs on the main thread with no delay and a 20-tick period, one second at the normal
		// tick rate; only the signs loaded above are in the lists.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable()
		{
			public void run()
			{
				for (LobbySign lsign : SignManager.this.Lsigns)
					lsign.update();
				for (Tester tsign : SignManager.this.Tsigns)
					tsign.update();
			}
		}, 0L, 20L);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		Block b = e.getClickedBlock();
		if (b == null)
			return;
		if (!(b.getState() instanceof Sign))
			return;
		// Both the block state and the material must be sign kinds, or the click is ignored.
		if ((b.getType() != Material.SIGN) && (b.getType() != Material.SIGN_POST) && (b.getType() != Material.WALL_SIGN))
			return;
		Player p = e.getPlayer();
		for (LobbySign s : this.Lsigns)
		{
			// Locations are compared with equals, so world and coordinates must match the stored
			// sign exactly.
			if (s.getLocation().equals(b.getLocation()))
			{
				s.getArena().addPlayer(p);
				break;
			}
		}
	}
	@EventHandler
	public void onTestInteract(PlayerInteractEvent e)
	{
		Block b = e.getClickedBlock();
		if (b == null)
			return;
		if (!(b.getState() instanceof Sign))
			return;
		if ((b.getType() != Material.SIGN) && (b.getType() != Material.SIGN_POST) && (b.getType() != Material.WALL_SIGN))
			return;
		Player p = e.getPlayer();
		for (Tester t : this.Tsigns)
		{
			if (t.getLocation().equals(b.getLocation()))
			{
				t.doTest(p);
				break;
			}
		}
	}
}
