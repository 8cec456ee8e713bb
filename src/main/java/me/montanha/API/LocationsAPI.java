/*
 * Rebuilds a Location from a config section that holds a world name and x, y and z.
 */
package me.montanha.API;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

public class LocationsAPI
{
	/**
	 * Reads the location saved under world, x, y and z, as Tester.save writes it.
	 */
	public static Location loadLocation(ConfigurationSection section)
	{
		// Bukkit.getWorld gives null for a world that is not loaded, and the Location is then
		// built without a world.
		return new Location(Bukkit.getWorld(section.getString("world")), section.getDouble("x"), section.getDouble("y"), section.getDouble("z"));
	}
}
