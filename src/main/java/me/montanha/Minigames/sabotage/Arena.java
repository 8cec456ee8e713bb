/*
 * Runs one game arena. Players fill free spawns until every spawn is taken, which starts a
 * countdown; start then teleports them, spawns chests and picks one random saboteur. Each arena
 * owns two scoreboards, one holding the Saboteur, Innocents and Dead teams and one holding only
 * Suspect, plus a map from player to team. deathPlayer and removePlayer count Saboteur and
 * Innocents members to decide the winner. Either win path pays out stats, then ten seconds later
 * removes all players and puts the arena back to WAITING.
 */
package me.montanha.Minigames.sabotage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import me.montanha.API.Chest;
import me.montanha.API.CountDown;
import me.montanha.API.PlayerStats;
import me.montanha.API.SettingsManager;
import me.montanha.API.Spawn;
import me.montanha.Main.Main;
import me.montanha.Minigames.sabotage.GameRunnables.SabChoose;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Arena
{


  /**
   * addPlayer refuses joins only in STARTED; COUNTDOWN is entered once the arena fills and keeps a
   * second countdown from starting.
   */
  public enum ArenaState {
	WAITING, COUNTDOWN, STARTED;

}


private String id;
  private Arena.ArenaState state;
  /**
   * Loaded from the arenas settings; the number of spawns is the arena's player capacity.
   */
  private ArrayList<Spawn> spawns;
  private ArrayList<Chest> chests;
  private ArrayList<Player> players;
  /**
   * Each arena's own teams, on its own scoreboards.
   */
  public Team sab;
  public Team inno;
  public Team dead;
  public Team sus;
  private Scoreboard all;
  private Scoreboard innos;
  /**
   * Filled by chooseSab and cleared per player by resetPlayer.
   */
  private HashMap<Player,Team> team;
  /**
   * Seconds left on the reset timer; it is a field so the anonymous runnable in ArenaReset can
   * count it down.
   */
  int i;

	/**
	 * Scoreboards are built first, then the lists, and reloadData fills spawns and chests from the
	 * settings stored under this ID.
	 */
	protected Arena(String arenasID)
	{
			ScoreboardSetUP();
		    this.id = arenasID;
		    this.state = Arena.ArenaState.WAITING;
		    this.spawns = new ArrayList<>();
		    this.chests = new ArrayList<>();
		    this.players = new ArrayList<>();
	   this.spawns = new ArrayList<>();
		team = new HashMap<>();
	   reloadData();
	    
	}

	  
  public void addPlayer(Player p) {
    // A player may be in only one arena, checked across every arena the manager holds.
    if (ArenaManager.getInstance().getArena(p) != null) {
      p.sendMessage("You already on a game");
      return;
    }    
    if (this.state == Arena.ArenaState.STARTED) {
      p.sendMessage("That has begun!");
      return;
    }
    
    // Capacity equals the spawn count: with 4 spawns and 4 players, size + 1 = 5 > 4, so a fifth
    // player is turned away.
    if (this.players.size() + 1 > this.spawns.size()) {
      p.sendMessage("This arena is full");
      return;
    } 
    this.players.add(p);
    
    // The player takes the first unoccupied spawn in list order.
    for (Spawn s : this.spawns) {
      
      if (!s.hasPlayer()) {
        s.setPlayer(p);
        break; 
      } 
    } 
    p.sendMessage(ChatColor.GREEN + "You have joined on arena " + this.id + ".");
   

   
    
    // Only a WAITING arena starts the countdown, so a later join while COUNTDOWN runs starts no
    // second timer; CountDown runs every 20 ticks, about once a second.
    if (this.players.size() >= this.spawns.size() && getState() == ArenaState.WAITING) {
      setState(Arena.ArenaState.COUNTDOWN);
      (new CountDown(this, 10, 10, 5, 4, 3, 2, 1)).runTaskTimer(Main.getPlugin(), 0L, 20L);
    	}
    
    // Players in the arena only see each other
    for(Player all : Bukkit.getOnlinePlayers())
    {
    	all.hidePlayer(p);
    	p.hidePlayer(all);
    }	
    // Runs after everyone was hidden above; in the other order the arena members would end up
    // hidden from each other as well.
    for(Player arenap : players)
    {
	    	p.showPlayer(arenap);
	    	arenap.showPlayer(p);
    }	
    }     
    
  
/**
 * Handles an in-game death. The player becomes a spectator and respawns at his killer or, with no
 * killer, at the spawn he occupies, then moves to Dead. A saboteur's death with no saboteur left
 * ends in InnoWon; an innocent's death with no innocent left ends in sabWon.
 */
public void deathPlayer(Player p)
{
	p.setGameMode(GameMode.SPECTATOR);
	p.spigot().respawn();
	if(p.getKiller() == null)
    {
    for(Spawn s : spawns)
    {
    	if(p.equals(s.getPlayer()))
    	{
    		p.teleport(s.getLocation());
    		break;
    	}
    }
    }else p.teleport(p.getKiller().getLocation());
	
	Team t = getALL().getPlayerTeam(p);
	p.sendMessage(t.getName());
   if(getSab().hasPlayer(p)) 
   {
	   // getKiller is null for a death not caused by a player; the exception that follows is
	   // caught here, and then no saboteur kill is recorded.
	   try
	   {
			PlayerStats ps = new PlayerStats(p.getKiller().getName());
			ps.addSabKill();
	   }catch(Exception e)
	   {
		   
	   }
	   // Joining Dead takes the player off Saboteur, since an entry has one team per scoreboard;
	   // no saboteur left in the arena then means the innocents won.
	   getDead().addPlayer(p);
	   if(SabsCheck() == 0 )
	   {
		   InnoWon();
		   return;
	   }
	if(SabsCheck() > 0) 
    {
	    // Each player is told of the death and the count of innocents still alive, then receives
	    // the name of every saboteur still in the arena.
	    for(Player pls : players)
	    {
		    pls.sendMessage(ChatColor.DARK_PURPLE + p.getName() + " has died!");
		    pls.sendMessage(ChatColor.RED  + Integer.toString(InnocentsCheck()) + " players remain!");
			for(Player pl : players)
			{
			    if(getSab().hasPlayer(pl))
			    {   
			    	pls.sendMessage(pl.getName());
			    }
			}
			
	    }
	    }
	return;
   }else if(getInno().hasPlayer(p))
   {
	   // Dead shares a scoreboard with Innocents, so joining it drops the player from Innocents
	   // and InnocentsCheck below already leaves him out.
	   getDead().addPlayer(p);
   // Example: with 3 innocents, one dies and 2 remain, so the death is announced and the killer
   // credited; when the last one dies the count is 0 and the saboteurs win.
   if(InnocentsCheck() > 0 )
   {
	    for(Player pls : players)
	    {
		    pls.sendMessage(ChatColor.DARK_PURPLE + p.getName() + " has died!");
		    pls.sendMessage(ChatColor.RED  + Integer.toString(InnocentsCheck()) + " players remain!");
	    } 
	    if(p.getKiller() != null)
	    {
	    	Player k = p.getKiller();
		  	PlayerStats ks = new PlayerStats(k.getName());
		  	ks.addKills();
	    }
	    
   }else if(InnocentsCheck() == 0)
   {
	   for(Player pls : players)
	    {
		    pls.sendMessage(ChatColor.DARK_PURPLE + p.getName() + " has died!");
		    pls.sendMessage(ChatColor.DARK_RED  + p.getName()+ " was the last innocent!"); 
	    }
	   sabWon();
   }
   }
   // Only reached on the innocent side, because the saboteur branch always returns above.
   p.setScoreboard(getInnos());
   }
/**
 * Counts arena players on the Innocents team.
 */
int InnocentsCheck()
{
	int innoN = 0;
	// Only players still in this arena count, so removed players no longer affect the win checks.
	for (Player k : players)
    {
	    if(getInno().hasPlayer(k))
	    {
	    	innoN += 1;
	    }
    }
	return innoN;
}

/**
 * Counts arena players on the Saboteur team.
 */
int SabsCheck()
{
	int sabN = 0;
	for (Player k : players)
    {
	    if(getSab().hasPlayer(k))
	    {
	    	sabN += 1;
	    }
    }
	return sabN;
}
/**
 * Resets the player, frees his spawn and sends him to the location stored as Spawn in the
 * settings. In a running game it then looks for a winner; any exception during that check ends it
 * with no result.
 */
public void removePlayer(Player p)
{
	resetPlayer(p);
	for (Spawn spawn : this.spawns) {
	      if (spawn.hasPlayer() && spawn.getPlayer().equals(p))
	      {
	    	  spawn.setPlayer(null);
	      }
	 }
	Location Loc = (Location) SettingsManager.getLocations().get("Spawn");
	p.teleport(Loc);
	  
	  if(getState() == ArenaState.STARTED)
	  {
		
		  try {
			// Example: removing the only saboteur leaves 0 saboteurs, so InnoWon; removing the
			// last innocent while a saboteur stays gives sabWon.
			if(SabsCheck() == 0)
			  {
				  	InnoWon();
				  	return;
			  }
			if(InnocentsCheck() != 0) 
			{ 
				return;
			}
			  	sabWon();
		} catch (Exception e) {
			return; 
		}
		}
	  
}

/**
 * Restores the player's normal state and takes him off the arena's teams, but neither frees a spawn
 * nor teleports.
 */
public void resetPlayer(Player p)
{
	p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	players.remove(p);
	p.getInventory().clear();
	team.remove(p);
	// The map entry is already gone, but getTeam reads the scoreboard itself, so Saboteur,
	// Innocents or Dead membership is still found and removed.
	if(getTeam(p) != null)
		getTeam(p).removePlayer(p);
	// Suspect lives on the other scoreboard, so getTeam never returns it and it needs its own
	// removal.
	getSus().removePlayer(p);
	p.setGameMode(GameMode.SURVIVAL);
	p.setSaturation(20);
	for(PotionEffect pe : p.getActivePotionEffects())
	{
		p.removePotionEffect(pe.getType());
	}
	p.getInventory().setArmorContents(null);
	p.setDisplayName(p.getName());
		// Undoes the hiding from addPlayer in both directions.
		for(Player all : Bukkit.getOnlinePlayers())
		{
	    	p.showPlayer(all);
	    	all.showPlayer(p);
		}
	
	PlayerStats ps = new PlayerStats(p.getName());
	ps.removeXP();

}

/**
 * Announces the result to every arena player, gives each Saboteur member a win and 200 coins, then
 * schedules ArenaReset.
 */
public void sabWon()
{
	for (Player pl : players)
	{
		pl.sendMessage(ChatColor.RED + "Saboteur has won!");
		if(getSab().hasPlayer(pl))
		{
			PlayerStats ps = new PlayerStats(pl.getName());
		ps.addsabWon();
		ps.addCoins(200);
		}
	}
	ArenaReset();
}
/**
 * Same flow as sabWon for the innocents' side, ending in ArenaReset.
 */
public void InnoWon()
{
	for (Player pl : players)
	{
		pl.sendMessage(ChatColor.GREEN + "Inocents has won!");
		
			 PlayerStats stats = new PlayerStats(pl.getName());
		// Players on the Innocents team get the win stat and 50 coins.
		if(getInno().hasPlayer(pl))
		{
			stats.addInnoWon();
			stats.addCoins(50);
		}

	}
	ArenaReset();
}

// Removes all players after a 10 second delay and reopens the arena
private void ArenaReset()
{
	// The timer runs every 20 ticks from tick 0, so i goes 10, 9, … 1 over ten runs and the run at
	// tick 200, ten seconds in, removes everyone.
	i=10; 
		    	BukkitRunnable r = new BukkitRunnable(){

		    				@Override
		    				public void run() {		    					
		    					  if(i==0)
		    					  {
		    						  // WAITING first, so removePlayer runs no win checks.
		    						  setState(ArenaState.WAITING);
		    						  // getPlayers returns an array copy, so removePlayer can drop
		    						  // players from the list while this loop runs.
		    						  for(Player pl : getPlayers())
		    						  {
		    							  removePlayer(pl);
		    					
		    						  }
		    						  
		    						  cancel(); 
		    						  return;
		    					  }
		    					i--;						
		    				}
		    				
		    	};
		     			r.runTaskTimer(Main.getPlugin(), 0, 20);
}

/**
 * Puts every player on Innocents and Suspect, then moves one randomly chosen player from Innocents
 * to Saboteur and starts the SabChoose timer.
 */
public void chooseSab()
{
	for(Player p : players)
	{
		// After this call the player is on Innocents, which is what the membership check below
		// sees when it picks his scoreboard and map entry.
		getInno().addPlayer(p);
		if(sab.getPlayers().contains(p))
		{
		team.put(p, sab);
		p.setScoreboard(getALL());
		}else if(inno.getPlayers().contains(p) || dead.getPlayers().contains(p))
		{
		 p.setScoreboard(getInnos());
		 team.put(p, inno);
		}
		getSus().addPlayer(p);
	}
  // nextInt needs a bound above zero, so this requires at least one player; with 4 players r is 0
  // to 3.
  int r = (new Random()).nextInt(players.size());
  Player sb = this.players.get(r);
  inno.removePlayer(sb);
  sab.addPlayer(sb);
  sb.sendMessage("You are the saboteur now!");
  (new SabChoose(this, 10, 10, 5, 4, 3, 2, 1)).runTaskTimer(Main.getPlugin(), 0L, 20L);
}

	/**
	 * For each key under <id>.spawns and <id>.chests in the arenas settings, reads the stored
	 * Location and appends a Spawn or Chest; a missing section adds nothing.
	 */
	public void reloadData()
	{
		if (SettingsManager.getArenas().contains(this.id + ".spawns") && !SettingsManager.getArenas().get(this.id + ".spawns").equals(null)) {
	      
			for (String spawnID : ((ConfigurationSection)SettingsManager.getArenas().get(this.id + ".spawns")).getKeys(false))
			{
				Location l = (Location)SettingsManager.getArenas().get(this.id + ".spawns." + spawnID);
				this.spawns.add(new Spawn(l));
			} 
	    } 
	    if (SettingsManager.getArenas().contains(this.id + ".chests") && !SettingsManager.getArenas().get(this.id + ".chests").equals(null)) {
	    
	      for (String chestID : ((ConfigurationSection)SettingsManager.getArenas().get(this.id + ".chests")).getKeys(false)) {
	        Location loc = (Location)SettingsManager.getArenas().get(this.id + ".chests." + chestID);
	        this.chests.add(new Chest(loc));
	      } 
	    }
	
	}

	  
	  /**
	   * Sets STARTED first, so addPlayer refuses late joins. It then teleports each spawn's
	   * occupant, spawns the chests, prepares every player and picks the saboteur last, once all
	   * are in place.
	   */
	  public void start() {
	    this.state = Arena.ArenaState.STARTED;
	    
	    for (Spawn s : this.spawns) {
	      if (s.hasPlayer()) {
	        s.getPlayer().teleport(s.getLocation());
	        s.getPlayer().sendMessage("The game has begun!");
	      } 
	    } 
	    
	    for (Chest chest : this.chests) {
	      chest.spawnChest();
	    } 
	    
	    for (Player p : getPlayers()) {
	      PlayerPreparation(p);
	    } 
	    
	    chooseSab();
	  }	  
	  
	  void PlayerPreparation(Player p)
	  {
	    p.setGameMode(GameMode.SURVIVAL);
	    p.getInventory().clear();
	    p.getInventory().setArmorContents(null);
	    p.updateInventory();
	    p.setFoodLevel(20);
	    p.setSaturation(2000.0F);
	    PlayerStats ps = new PlayerStats(p.getName());
	    ps.XPupdate();
	  }
	  
	  /**
	   * Returns an array copy, so callers may remove players while iterating it.
	   */
	  public Player[] getPlayers( ) {
		  return this.players.toArray(new Player[this.players.size()]);
	  }

	  
	  public ArrayList<Player> getSaboteurs() {
		  ArrayList<Player> sabs = new ArrayList<>();
		  for(Player pl : this.players)
		  {
			  if(getSab().hasPlayer(pl))
			  {
				  sabs.add(pl);
			  }
		  }
		  return sabs;
   }
	  /**
	   * Saboteur, Innocents and Dead share one scoreboard, so a player holds at most one of them;
	   * Suspect sits alone on the second. Each team gets a colour prefix and always-visible name
	   * tags.
	   */
	  private void ScoreboardSetUP()
	  {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		all = manager.getNewScoreboard();
		innos= manager.getNewScoreboard();
		sab = all.registerNewTeam("Saboteur");
		inno = all.registerNewTeam("Innocents");
		dead = all.registerNewTeam("Dead");
		sus = innos.registerNewTeam("Suspect");
		sab.setPrefix(ChatColor.RED + "");
		inno.setPrefix(ChatColor.GREEN + "");
		dead.setPrefix(ChatColor.GRAY + "");
		sus.setPrefix("" + ChatColor.YELLOW);
		sab.setNameTagVisibility(NameTagVisibility.ALWAYS);
		inno.setNameTagVisibility(NameTagVisibility.ALWAYS);
		dead.setNameTagVisibility(NameTagVisibility.ALWAYS);
		sus.setNameTagVisibility(NameTagVisibility.ALWAYS);
		
	  }
	  
		public Team getSus() {
			return sus;
		}
	  
	  public Team getSab() {
			return sab;
		}
	  
	  public Team getDead() {
			return dead;
		}
	  
	  public Team getInno() {
			return inno;
		}

	  public Scoreboard getALL() {
		  return all;
	  }
	  
	  public Scoreboard getInnos() {
		  return innos;
	  }
	  
	  
	  public ArrayList<Spawn> getSpawns() {
	    return this.spawns;
	  }
	  
	  public String getId() {
	    return this.id;
	  }
	  
	  public Arena.ArenaState getState() {
	    return this.state;
	  }
	  

	  
	  public boolean hasPlayer(Player p) {
	   return this.players.contains(p);
	  }
	  public ArrayList<Chest> getChests() {
	    return this.chests;
	  }
	  
	  public void addChest(Location loc) {
	    this.chests.add(new Chest(loc));
	  }
	  
	  public void addSpawn(Location loc) {
	    this.spawns.add(new Spawn(loc));
	  }
	  
	  public void setState(Arena.ArenaState state) {
	    this.state = state;
	  }
	  
	  /**
	   * Returns the live list, unlike getPlayers.
	   */
	  public ArrayList<Player> getPlayerList() {
	    return this.players;
	  }
	  
	  /**
	   * Reads only the main scoreboard, so Suspect is never returned; null for a player in none of
	   * its teams.
	   */
	  public Team getTeam(Player p)
	  {
		  return getALL().getPlayerTeam(p);
	  }
	  
	  /**
	   * Requires the player to be on one of the main scoreboard's teams, since getTeam returns
	   * null otherwise.
	   */
	  public Boolean ThasPlayer(Player p)
	  {
		  return getTeam(p).hasPlayer(p);
	  }
}
