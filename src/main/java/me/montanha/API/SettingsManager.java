/*
 * Keeps five YAML files as shared singletons, one each for arenas, signs, testers, locations and
 * player stats, each named after the file it reads from the plugin's data folder. All five are
 * built together when the class is first initialised, so Main.getPlugin() must already return the
 * plugin by then. Callers change only the in-memory configuration through set and createSection,
 * and nothing reaches disk until save is called.
 */
package me.montanha.API;

import java.io.File;
import java.util.Set;

import me.montanha.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder, loaded when its manager is first used.
 */
public class SettingsManager
{
	private static SettingsManager arenas = new SettingsManager("arenas");
	private static SettingsManager signs = new SettingsManager("signs");
	private static SettingsManager tester = new SettingsManager("tester");
	private static SettingsManager locations = new SettingsManager("locations");
	private static SettingsManager playerstats = new SettingsManager("playerstats");
	
	public static SettingsManager getArenas() { return arenas; }
	public static SettingsManager getSigns() { return signs; }
	public static SettingsManager getTester() { return tester; }
	public static SettingsManager getLocations() { return locations; }
	public static SettingsManager getPlayerstats() { return playerstats; }
	
	private File file;
	private FileConfiguration config;
	
	private SettingsManager(String name)
	{
		this.file = new File(Main.getPlugin().getDataFolder(), name + ".yml");
		// loadConfiguration gives an empty configuration when the file does not exist yet, so a
		// fresh server starts with no entries.
		this.config = YamlConfiguration.loadConfiguration(this.file);
	}
	
	public Object get(String path)
	{
		return this.config.get(path);
	}
	
	public void set(String path, Object value)
	{
		// Setting null removes the path, which is how RemoveArena deletes an arena.
		this.config.set(path, value);
	}
	
	public boolean contains(String path)
	{
		return this.config.contains(path);
	}
	
	public Set<String> getKeys()
	{
		// Top-level keys only, such as the arena ids in arenas.yml, not the nested paths below
		// them.
		return this.config.getKeys(false);
	}
	
	public ConfigurationSection createSection(String path)
	{
		// Replaces whatever was stored at the path with a new empty section.
		return this.config.createSection(path);
	}
	
	public void save()
	{
		try
		{
			// Creates the data folder first, as it may not exist yet.
			this.file.getParentFile().mkdirs();
			this.config.save(this.file);
		}
		catch(Exception e)
		{
			// Errors are only logged; the caller is not told that the file was left unwritten.
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save " + this.file.getName() + ".");
		}
	}
}
