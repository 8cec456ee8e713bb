/*
 * One spawn point of an arena, holding the player placed there; a null player means the point is
 * free, as hasPlayer reports.
 */
package me.montanha.API;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Spawn
{
	private Location location;
	private Player player;
	
	public Spawn(Location location)
	{
		this.location = location;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public Player getPlayer()
	{
		return this.player;
	}
	
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	
	public boolean hasPlayer()
	{
		return this.player != null;
	}
}
