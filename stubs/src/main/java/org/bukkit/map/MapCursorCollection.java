// Stand-in for the Bukkit API: the cursors of a map.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapCursorCollection {
	private final List<MapCursor> cursors = new ArrayList<>();

	public MapCursor addCursor(MapCursor cursor) {
		cursors.add(cursor);
		return cursor;
	}

	@Override
	public String toString() {
		return cursors.toString();
	}
}
