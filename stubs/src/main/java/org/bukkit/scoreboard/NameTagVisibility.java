// Stand-in for the Bukkit API: when a team's name tags show.
package org.bukkit.scoreboard;

/**
 * Only ALWAYS exists here; Bukkit's enum also has NEVER, HIDE_FOR_OTHER_TEAMS and
 * HIDE_FOR_OWN_TEAM.
 */
public enum NameTagVisibility {
	ALWAYS
}
