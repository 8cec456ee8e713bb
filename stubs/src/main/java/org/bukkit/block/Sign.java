// Stand-in for the Bukkit API: the state of a sign; update writes its lines to the block.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.getLines();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * This always copies the lines and returns true, but Bukkit fails if the block's type has
	 * changed.
	 */
	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, 4);
		return true;
	}
}
