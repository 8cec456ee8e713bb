// Stand-in for the Bukkit API: a new map view is made.
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.map.MapView;

public class MapInitializeEvent extends Event {
	private final MapView map;

	public MapInitializeEvent(MapView map) {
		this.map = map;
	}

	public MapView getMap() {
		return map;
	}
}
