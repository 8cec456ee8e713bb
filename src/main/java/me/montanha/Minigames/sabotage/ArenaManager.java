/*
 * Holds all arenas in a single shared instance. setup builds the list from the keys of the arenas
 * settings, and lookups scan it in order, by ID or by which arena contains a player, returning
 * null when none matches.
 */
package me.montanha.Minigames.sabotage;

import java.util.ArrayList;

import me.montanha.API.SettingsManager;

import org.bukkit.entity.Player;

public class ArenaManager
{
	private ArenaManager()
	{
		
	}
	private static ArenaManager instance = new ArenaManager();
	  public ArrayList<Arena> arenas;
	  
	  public static ArenaManager getInstance() {
	    return instance;
	  }
	  
	  /**
	   * Must run before any lookup, since arenas is null until then.
	   */
	  public void setup() {
	    this.arenas = new ArrayList<>();
	    this.arenas.clear();
	    reloadArenas();
	  }
	  
	  public void reloadArenas() {
	    this.arenas.clear();
	    for (String arenasID : SettingsManager.getArenas().getKeys()) {
	      this.arenas.add(new Arena(arenasID));
	    }
	  }

	public Arena getArena(String ID)
		{
			for (Arena arena : this.arenas) {
		      if (arena.getId().equals(ID))
		    	  return arena;
		    } 
			return null;
		}
	
	public Arena getArena(Player p) {
	    for (Arena arena : this.arenas) {
	      if (arena.hasPlayer(p))
	    	  return arena;
	    } 
	    return null;
	  }
}
