// Stand-in for the Bukkit API: a pointer drawn on a map.
package org.bukkit.map;

public class MapCursor {
	public enum Type {
		BLUE_POINTER
	}

	private final byte x, y;
	private byte direction;
	private String type;
	private final boolean visible;

	public MapCursor(byte x, byte y, byte direction, byte type, boolean visible) {
		this.x = x;
		this.y = y;
		this.direction = direction;
		this.type = "type " + type;
		this.visible = visible;
	}

	public void setType(Type type) {
		this.type = type.name();
	}

	/**
	 * No range check here, unlike Bukkit, which rejects directions outside 0 to 15.
	 */
	public void setDirection(byte direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		return type + " at " + x + "," + y + " facing " + direction + (visible ? "" : " hidden");
	}
}
