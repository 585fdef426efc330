// Stand-in for the Bukkit API's Scoreboard: its objectives and teams, and which team each entry is in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();
	private final Map<String, Team> teams = new HashMap<>();
	final Map<String, Team> entryTeams = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective getObjective(DisplaySlot slot) {
		return objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
	}

	/**
	 * A reused name silently replaces the objective here, whereas Bukkit throws
	 * IllegalArgumentException.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/**
	 * The same applies to teams.
	 */
	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getEntryTeam(String entry) {
		return entryTeams.get(entry);
	}

	public void resetScores(String entry) {
		objectives.values().forEach(o -> o.scores.remove(entry));
	}
}
