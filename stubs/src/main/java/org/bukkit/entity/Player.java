// Stand-in for the Bukkit API's Player: name, world, tab list name and the scoreboard it is shown.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private final World world;
	private String listName;
	/**
	 * Null until set, where Bukkit starts players on the main scoreboard.
	 */
	private Scoreboard scoreboard;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		this.listName = name;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
