// Stand-in for the Bukkit API's Team: a name, a prefix and a suffix shown around each of its entries.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
	private final Scoreboard board;
	private final String name;
	private String prefix = "";
	private String suffix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/** Moves the entry into this team, out of any other team of the same scoreboard. */
	public void addEntry(String entry) {
		board.entryTeams.put(entry, this);
	}

	public void addPlayer(Player player) {
		addEntry(player.getName());
	}
}
