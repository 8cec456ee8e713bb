// Stand-in for the Bukkit API: the server's players, worlds, plug-ins, tasks and output.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Collection<Player> players = new ArrayList<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	/** Where the console prints what players are told. */
	public final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Logger getLogger() {
		return logger;
	}

	public Collection<Player> getOnlinePlayers() {
		// The live list is returned here, so callers can change it, unlike Bukkit's unmodifiable
		// view.
		return players;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World createWorld(String name) {
		// Takes a name, where Bukkit's createWorld takes a WorldCreator.
		return worlds.computeIfAbsent(name, World::new);
	}

	public void broadcastMessage(String message) {
		for (Player p : new ArrayList<>(players))
			p.sendMessage(message);
	}
}
