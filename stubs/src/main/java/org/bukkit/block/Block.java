// Stand-in for the Bukkit API: one block of a world, with its type, data and sign lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;
	final String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		this.type = type;
		this.data = 0;
		world.keep(this);
	}

	/**
	 * applyPhysics is ignored here, unlike Bukkit, where physics also updates the neighbouring
	 * blocks.
	 */
	public boolean setTypeIdAndData(int id, byte data, boolean applyPhysics) {
		setType(Material.getMaterial(id));
		this.data = data;
		return true;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public String[] getLines() {
		return lines.clone();
	}

	public BlockState getState() {
		if (type.name().contains("SIGN"))
			return new Sign(this);
		if (type == Material.CHEST)
			return new Chest(this);
		return new BlockState(this);
	}
}
