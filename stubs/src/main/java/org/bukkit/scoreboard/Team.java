// Stand-in for the Bukkit API: a team on a scoreboard; joining it leaves the player's other team there.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private final Set<Player> players = new LinkedHashSet<>();
	private String prefix = "";
	private NameTagVisibility nameTagVisibility;

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null prefix is stored here, where Bukkit's team throws IllegalArgumentException.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		nameTagVisibility = visibility;
	}

	public void addPlayer(Player player) {
		Team old = scoreboard.getPlayerTeam(player);
		if (old != null)
			old.removePlayer(player);
		players.add(player);
	}

	public boolean removePlayer(Player player) {
		return players.remove(player);
	}

	public boolean hasPlayer(Player player) {
		return players.contains(player);
	}

	public int getSize() {
		return players.size();
	}

	public Set<Player> getPlayers() {
		return new LinkedHashSet<>(players);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(prefix + name + ":");
		for (Player p : players)
			s.append(" ").append(p.getName());
		return s.toString();
	}
}
