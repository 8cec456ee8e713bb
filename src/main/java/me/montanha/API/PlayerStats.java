/*
 * Keeps per-player counters for wins, kills and coins in the player-stats settings under keys of
 * the form name.stat. The constructor finds the online player by name, writes zero for any missing
 * stat, then copies each stat into a field. Each add method reads the stored value, raises it,
 * saves, and pays coins through addCoins, which sets the player's level to the new coin total.
 */
package me.montanha.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerStats
{
	private SettingsManager config = SettingsManager.getPlayerstats();
	private Player player;
	private String name;
	private Integer sabWon;
	private Integer InnoWon;
	private Integer kills;
	private Integer sabKills;
	private Integer Coins;
	
	/**
	 * The constant names are also the key suffixes, so renaming one changes where its value is
	 * stored.
	 */
	public static enum Stats
	{
		sabWon, InnoWon, kills, sabKills, Coins;
	}
	
	public PlayerStats(String p)
	{
		player = Bukkit.getPlayer(p);
		name = p;
		this.SetupPlayer(player);
		// A failed cast falls back to zero. These fields keep the values read here, because the
		// add and spend methods write only to the settings, while get reads the current stored
		// value.
		try
		{
		kills = (Integer) config.get(name + ".kills");
		}
		catch (Exception e)
		{
			kills = 0;
		}
		try
		{
		Coins = (Integer) config.get(name + ".Coins");
		}
		catch (Exception e)
		{
			Coins = 0;
		}
		try
		{
		sabWon = (Integer) config.get(name + ".sabWon");
		}
		catch  (Exception e)
		{
			sabWon = 0;
		}
		try
		{
		InnoWon = (Integer) config.get(name + ".InnoWon");
		}
		catch  (Exception e)
		{
			InnoWon = 0;
		}
		try
		{
		sabKills = (Integer) config.get(name + ".sabKills");
		}
		catch  (Exception e)
		{
			sabKills = 0;
		}
	}
	
	public void SetupPlayer(Player p)
	{
		int value = 0;
		for (Stats stat : Stats.values())
		{
			// Only absent keys are written, so existing counts are kept, and each write is saved
			// at once.
			if (!config.contains(name + "." + stat.toString()))
			{
				config.set(name + "." + stat.toString(), value);
				config.save();
			}
		}
	}
	
	public SettingsManager getConfig() { return config; }
	public Player getPlayer() { return player; }
	public Integer getSabKills() { return sabKills; }
	public Integer getSabWon() { return sabWon; }
	public Integer getInnoWon() { return InnoWon; }
	public Integer getKills() { return kills; }
	public Integer getCoins() { return Coins; }
	
	public void addSabKill()
	{
		String path = name + "." + Stats.sabKills.toString();
		int i = (Integer) config.get(path);
		i+=1;
		config.set(path, i);
		config.save();
		// With 2 sab kills and 100 coins, this leaves 3 sab kills and 140 coins, and the player's
		// level becomes 140.
		addCoins(40);
	}
	
	public void addKills()
	{
		String path = name + "." + Stats.kills.toString();
		int i = (Integer) config.get(path);
		i+=1;
		config.set(path, i);
		config.save();
		addCoins(15);
	}
	
	public void addsabWon()
	{
		String path = name + "." + Stats.sabWon.toString();
		int i = (Integer) config.get(path);
		i+=1;
		config.set(path, i);
		config.save();
		addCoins(50);
	}
	
	public void addInnoWon()
	{
		String path = name + "." + Stats.InnoWon.toString();
		int i = (Integer) config.get(path);
		i+=1;
		config.set(path, i);
		config.save();
		addCoins(30);
	}
	
	public void addCoins(int amount)
	{
		String path = name + "." + Stats.Coins.toString();
		int i = (Integer) config.get(path);
		i+=amount;
		config.set(path, i);
		config.save();
		XPupdate();
	}
	
	public void spendCoins(int amount)
	{
		String path = name + "." + Stats.Coins.toString();
		int i = (Integer) config.get(path);
		// No lower bound is applied, so spending more than the balance stores a negative value.
		i-=amount;
		config.set(path, i);
		config.save();
		XPupdate();
	}
	
	public Integer get(Stats e)
	{
		String path = name + "." + e.toString();
		int i = (Integer) config.get(path);
		return i;
	}
	
	// the player's level shows their coins
	public void XPupdate(){
		player.setLevel(this.get(Stats.Coins));
	}
	
	public void removeXP() {
		player.setLevel(0);
	}
}
