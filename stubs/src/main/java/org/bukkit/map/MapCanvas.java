// Stand-in for the Bukkit API: a map's 128 by 128 pixels and its cursors.
package org.bukkit.map;

public class MapCanvas {
	private final byte[] pixels = new byte[128 * 128];
	private MapCursorCollection cursors = new MapCursorCollection();

	public MapCursorCollection getCursors() {
		return cursors;
	}

	public void setCursors(MapCursorCollection cursors) {
		this.cursors = cursors;
	}

	public void setPixel(int x, int y, byte color) {
		if (x >= 0 && y >= 0 && x < 128 && y < 128)
			pixels[y * 128 + x] = color;
	}
}
