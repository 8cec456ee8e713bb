// Stand-in for the Bukkit API: a world whose blocks are kept in memory; an unset block is air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<Long, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		Block b = blocks.get(key(x, y, z));
		return b != null ? b : new Block(this, x, y, z);
	}

	/** Keeps a block that is no longer plain air. */
	public void keep(Block b) {
		blocks.put(key(b.getX(), b.getY(), b.getZ()), b);
	}

	private static long key(int x, int y, int z) {
		return ((long) x & 0x1FFFFF) << 42 | ((long) y & 0x1FFFFF) << 21 | ((long) z & 0x1FFFFF);
	}

	/**
	 * Does nothing in this stub; Bukkit plays the effect to nearby players.
	 */
	public void playEffect(Location loc, Effect effect, int data) {
	}
}
