// Stand-in for the Bukkit API: a map's view, drawn by its renderers.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapView {
	public enum Scale {
		CLOSEST
	}

	private final List<MapRenderer> renderers = new ArrayList<>();
	private Scale scale;
	private int centerX, centerZ;

	/**
	 * Adds the renderer even when it is already present, whereas Bukkit's map view skips one it
	 * already holds.
	 */
	public void addRenderer(MapRenderer renderer) {
		renderers.add(renderer);
	}

	public List<MapRenderer> getRenderers() {
		return new ArrayList<>(renderers);
	}

	public void setScale(Scale scale) {
		this.scale = scale;
	}

	public void setCenterX(int x) {
		centerX = x;
	}

	public void setCenterZ(int z) {
		centerZ = z;
	}

	@Override
	public String toString() {
		return "map at " + centerX + " " + centerZ + " scale " + scale;
	}
}
