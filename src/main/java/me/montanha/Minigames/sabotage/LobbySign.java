/*
 * Links a sign block to one arena: save writes the block's world, coordinates and arena id into a
 * config section, and update redraws the sign's four lines from the arena's current state.
 */
package me.montanha.Minigames.sabotage;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;

/**
 * A sign that shows an arena's state and joins the player who clicks it.
 */
public class LobbySign
{
	private Location location;
	private Sign sign;
	private Arena arena;
	
	public LobbySign(Location loc, Arena a)
	{
		// The block must already be a sign or this cast throws ClassCastException; the captured
		// Sign state is reused by every update.
		this.sign = ((Sign)loc.getBlock().getState());
		this.location = loc;
		this.arena = a;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public Arena getArena()
	{
		return this.arena;
	}
	
	public void save(ConfigurationSection section)
	{
		section.set("location.world", this.location.getWorld().getName());
		section.set("location.x", this.location.getX());
		section.set("location.y", this.location.getY());
		section.set("location.z", this.location.getZ());
		section.set("arena", this.arena.getId());
	}
	
	public void update()
	{
		this.sign.setLine(0, "[Sabotage]");
		this.sign.setLine(1, this.arena.getId());
		// Players over spawns, e.g. 1/2 for one player in a two-spawn arena.
		this.sign.setLine(2, this.arena.getPlayerList().size() + "/" + this.arena.getSpawns().size());
		this.sign.setLine(3, this.arena.getState().toString());
		// Pushes the new lines to the block; without it they stay only on the captured state.
		this.sign.update();
	}
}
