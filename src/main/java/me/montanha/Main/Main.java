/*
 * Entry point of the plugin. On enable it loads the arenas through the ArenaManager singleton,
 * binds the sab command to CommandManager, registers each game listener with this plugin, and sets
 * up stats for players who are already online. On disable it goes through the online players and
 * resets anyone still inside an arena, which restores their inventory, scoreboard and visibility.
 */
package me.montanha.Main;

import me.montanha.API.CommandManager;
import me.montanha.API.FilesAPI;
import me.montanha.API.LocationsAPI;
import me.montanha.API.PlayerStats;
import me.montanha.API.SignManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;
import me.montanha.Minigames.sabotage.Listeners.Chat;
import me.montanha.Minigames.sabotage.Listeners.ChestCatch;
import me.montanha.Minigames.sabotage.Listeners.DamageEntity;
import me.montanha.Minigames.sabotage.Listeners.Death;
import me.montanha.Minigames.sabotage.Listeners.PlayerBreakBlock;
import me.montanha.Minigames.sabotage.Listeners.PlayerJoin;
import me.montanha.Minigames.sabotage.Listeners.PlayerPlaceBlock;
import me.montanha.Minigames.sabotage.SHOP.Items.MAP;
import me.montanha.Minigames.sabotage.SHOP.ShopManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public LocationsAPI locAPI;
	public FilesAPI files;
	public ArenaManager am;
	

	public void onEnable()
	{
		// setup creates the arena list that every later getArena call scans, so it runs before the
		// command and listeners are registered.
		ArenaManager.getInstance().setup();
		getCommand("sab").setExecutor(new CommandManager());
		registerEvent(new PlayerBreakBlock());
		registerEvent(new Death());
		registerEvent(new DamageEntity());
		registerEvent(new PlayerPlaceBlock());
		registerEvent(new SignManager());
		registerEvent(new ChestCatch());
		registerEvent(new ShopManager());
		registerEvent(new MAP());
		registerEvent(new Chat());
		registerEvent(new PlayerJoin());
		
		// Players who are already online when the plugin enables fire no join event, so their
		// stats are set up here.
		for(Player p : Bukkit.getOnlinePlayers())
		{
			PlayerStats ps = new PlayerStats(p.getName());
			ps.SetupPlayer(p);
		}
}


	public void registerEvent(Listener listener)
	  {
		    Bukkit.getServer().getPluginManager().registerEvents(listener, this);
	  }

	public void onDisable()
	{
		try
		{
		for(Player p : Bukkit.getOnlinePlayers())
		{
			Arena a = ArenaManager.getInstance().getArena(p);
			if(a != null)
			{		
				a.resetPlayer(p);
			}
		}
		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Looks the plugin up by name, so it returns null if no plugin of that name is loaded; Arena
	 * schedules its timers with it.
	 */
	public static Plugin getPlugin() {
		return Bukkit.getPluginManager().getPlugin("Sabotage");
	}
}
