// Stand-in for the Bukkit API: static access to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	/**
	 * The holder is dropped in this stub, unlike Bukkit, which keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(title, size);
	}

	public static Player getPlayer(String name) {
		for (Player p : getOnlinePlayers())
			if (p.getName().equals(name))
				return p;
		return null;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
