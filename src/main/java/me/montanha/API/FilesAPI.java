/*
 * Creates and loads three YAML files in the plugin data folder, config.yml, generalLocations.yml
 * and minigames.yml, and gives each a getter, reload and save. The configurations and files are
 * static, so all FilesAPI instances share them, and they stay null until setup has run, so setup
 * must come before any other call. Failures to create or save a file are logged at severe level
 * and not rethrown.
 */
package me.montanha.API;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FilesAPI
{
	private static FileConfiguration config;
	private static File cFile;
	private static FileConfiguration general;
	private static File gFile;
	private static FileConfiguration minigames;
	private static File mFile;
	Location location;
	
	public void setup(Plugin p)
	{
		// A missing file is created empty before loading; mkdirs first makes sure the data folder
		// exists.
		cFile = new File(p.getDataFolder(), "config.yml");
		if (!cFile.exists())
		{
			try
			{
				p.getDataFolder().mkdirs();
				cFile.createNewFile();
			}
			catch(Exception e)
			{
				// A creation failure is only logged, and setup still goes on to load the file.
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create config File.");
			}
		}
		config = YamlConfiguration.loadConfiguration(cFile);
		
		gFile = new File(p.getDataFolder(), "generalLocations.yml");
		if (!gFile.exists())
		{
			try
			{
				p.getDataFolder().mkdirs();
				gFile.createNewFile();
			}
			catch(Exception e)
			{
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create genLoc File.");
			}
		}
		general = YamlConfiguration.loadConfiguration(gFile);
		
		mFile = new File(p.getDataFolder(), "minigames.yml");
		if (!mFile.exists())
		{
			try
			{
				p.getDataFolder().mkdirs();
				mFile.createNewFile();
			}
			catch(Exception e)
			{
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create Minigames File.");
			}
		}
		minigames = YamlConfiguration.loadConfiguration(mFile);
		
	}
	
	public FileConfiguration getConfig() { return config; }
	/**
	 * Static, so it can run without an instance, and it reloads the file set by the last setup.
	 */
	public static void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(cFile);
	}
	/**
	 * Writes the in-memory config to disk; edits made through getConfig are lost by a reload
	 * unless saved first.
	 */
	public void saveconfig()
	{
		try
		{
			config.save(cFile);
		}
		catch(Exception e)
		{
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save config File.");
		}
	}
	public FileConfiguration getGeneral() { return general; }
	public void reloadGeneral()
	{
		general = YamlConfiguration.loadConfiguration(gFile);
	}
	public void savegeneral()
	{
		try
		{
			general.save(gFile);
		}
		catch(Exception e)
		{
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save GeneralLocations File.");
		}
	}
	public FileConfiguration getMingames() { return minigames; }
	public void reloadMinigames()
	{
		minigames = YamlConfiguration.loadConfiguration(mFile);
	}
	public void saveMinigames()
	{
		try
		{
			minigames.save(mFile);
		}
		catch(Exception e)
		{
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save minigames File.");
		}
	}
	
}
