// Stand-in for the Bukkit API: a scoreboard's teams; a player has at most one team on it.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * getPlayers gives the members of its teams, where Bukkit's gives every entry that holds a score.
 */
public class Scoreboard {
	private final Map<String, Team> teams = new LinkedHashMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name))
			throw new IllegalArgumentException("Team " + name + " already exists");
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Collection<Team> getTeams() {
		return teams.values();
	}

	public Team getPlayerTeam(Player player) {
		for (Team t : teams.values())
			if (t.hasPlayer(player))
				return t;
		return null;
	}

	/** The players that have a team here. */
	public Set<Player> getPlayers() {
		Set<Player> players = new HashSet<>();
		for (Team t : teams.values())
			players.addAll(t.getPlayers());
		return players;
	}
}
