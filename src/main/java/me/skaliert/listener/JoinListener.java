/*
 * On each player join, builds that player's sidebar scoreboard and rank teams through
 * ScoreTabMethod.
 */
package me.skaliert.listener;

import me.skaliert.methods.ScoreTabMethod;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {       
         Player p = e.getPlayer();
         ScoreTabMethod.setScoreboard(p);
         // A null message suppresses the server's join broadcast.
         e.setJoinMessage(null);
	}
}
