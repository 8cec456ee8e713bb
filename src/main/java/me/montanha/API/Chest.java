/*
 * Wraps a block location and sets it to a chest; spawnChest places an ender chest or a normal
 * chest, and hasChest checks for a normal chest.
 */
package me.montanha.API;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;

public class Chest
{
	private Location location;
	
	public Chest(Location location)
	{
		this.location = location;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public void spawnChest()
	{
		Random rnd = new Random();
		// nextInt(5) yields 0 to 4, so only a 3 gives an ender chest, one chance in five.
		int rndn = rnd.nextInt(5);
		
		if (rndn == 3)
			this.location.getBlock().setType(Material.ENDER_CHEST);
		else
			this.location.getBlock().setType(Material.CHEST);
		
	}
	
	public boolean hasChest()
	{
		if  (location.getBlock().getType() == Material.CHEST)
			return true;
		else
			return false;
	}
}
