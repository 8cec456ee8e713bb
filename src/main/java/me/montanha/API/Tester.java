/*
 * Reveals a player's team by recolouring nearby wool, started from a tester sign in an arena.
 * doTest locks the tester with the being flag, slows and blinds the player, collects wool within
 * 100 blocks, and after 100 ticks colours it by team. resetWool then restores each block and
 * clears the lock after another 100 ticks. SignManager's repeating task calls update to redraw the
 * sign, and save writes it to a section.
 */
package me.montanha.API;

import java.util.ArrayList;

import me.montanha.Main.Main;
import me.montanha.Minigames.sabotage.Arena;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Tester
{
	private Location location;
	private Sign sign;
	private Arena arena;
	private ArrayList<Location> woolLocations;
	private SettingsManager config;
	/**
	 * True while a test runs; a second doTest during that time is refused.
	 */
	private Boolean being;
	
	public Tester(Location loc, Arena a)
	{
		this.sign = ((Sign)loc.getBlock().getState());
		this.location = loc;
		this.arena = a;
		this.woolLocations = new ArrayList<>();
		this.config = SettingsManager.getTester();
		this.being = false;
	}
	
	public void doTest(Player p)
	{
		if (this.being)
		{
			p.sendMessage("Already in use.");
			return;
		}
		this.being = true;
		for (Player all : arena.getPlayerList())
		{
			all.sendMessage("The player " + p.getName() + " is being tested.");
		}
		
		// Durations are in ticks: slowness lasts 100 ticks, five seconds, and blindness 40 ticks,
		// two seconds; 50 is the amplifier.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 2 * 50, 50));
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 4 * 10, 50));
		// A radius of 100 scans a cube 201 blocks wide, 8,120,601 blocks, all during this call.
		final ArrayList<Block> blocks = getBlocks(this.location.getBlock(), 100);
		// colour the nearby wool red for saboteurs, green for innocents
		BukkitRunnable br = new BukkitRunnable()
		{
			public void run()
			{
				// resetWool frees the tester once the wool is back; with no wool or no team to show
				// none runs, so the tester is freed here.
				if (blocks.isEmpty())
					Tester.this.being = false;
				if (arena.getSab().equals(arena.getTeam(p)))
				{
					for (Block w : blocks)
					{
						w.getWorld().playEffect(w.getLocation(), Effect.CRIT, 10);
						w.setTypeIdAndData(35, (byte)14, true);
						Tester.this.resetWool(w);
					}
				}
				else if (arena.getInno().equals(arena.getTeam(p)))
				{
					for (Block w : blocks)
					{
						w.setTypeIdAndData(35, (byte)5, true);
						Tester.this.resetWool(w);
					}
				}
				else
					Tester.this.being = false;
			}
		};
		br.runTaskLater(Main.getPlugin(), 2 * 50);
	}

	public void resetWool(final Block b)
	{
		BukkitRunnable br = new BukkitRunnable()
		{
			public void run()
			{
				b.setType(Material.WOOL);
				// Every reset clears the lock, so the first one to run frees the tester.
				Tester.this.being = false;
			}
		};
		br.runTaskLater(Main.getPlugin(), 2 * 50);
	}
	
	public ArrayList<Block> getBlocks(Block start, int radius)
	{
		ArrayList<Block> blocks = new ArrayList<>();
		// The loop order sets only the list order, from plus radius down to minus radius on each
		// axis.
		for (int x = radius; x >= -radius; x--) {
			for (int y = radius; y >= -radius; y--) {
				for (int z = radius; z >= -radius; z--) {
					Block b = start.getRelative(x, y, z);
					
					if (b.getType() == Material.WOOL) {
						blocks.add(b);
					}
				}
			}
		}
		return blocks;
	}
	
	public ArrayList<Block> getCage(Player p)
	{
		ArrayList<Block> blocks = new ArrayList<>();
		Location loc = p.getLocation();
		
		// Bounds run from -1 to 0 on each axis, so at most 8 blocks are checked, and only air
		// blocks are kept.
		for (int x = -1; x < 1; x++) {
			for (int y = -1; y < 1; y++) {
				for (int z = -1; z < 1; z++) {
					Block b = loc.getBlock().getRelative(x, y, z);
					
					if ((b.getLocation() != loc) && (b.getType().equals(Material.AIR)))
						blocks.add(b);
				}
			}
		}
		return blocks;
	}
	
	public Location getLocation()
	{
		return this.location;
	}
	
	public Sign getSign()
	{
		return this.sign;
	}
	
	public ArrayList<Location> getWoolLocations()
	{
		return this.woolLocations;
	}
	
	public Arena getArena()
	{
		return this.arena;
	}
	
	public SettingsManager getConfig()
	{
		return this.config;
	}
	
	/**
	 * Stores the world name, coordinates and arena id; yaw and pitch are not written.
	 */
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
		this.sign.setLine(2, "Prove your innocence");
		this.sign.update();
	}

}
