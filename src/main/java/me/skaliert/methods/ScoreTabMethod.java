/*
 * Builds a per-player sidebar showing balance, rank, online count and world, and sorts online
 * players into rank teams that colour their names. setScoreboard creates a fresh scoreboard on
 * join. The repeating task from startSheduler calls updateScore for every online player to refresh
 * only the changing lines. Changing values live in team prefixes and suffixes bound to invisible
 * colour-code entries, so those lines change text without being removed and re-added. Balances
 * come from Main.economy and ranks from PermissionsEx groups, checked in a fixed order where the
 * first matching group wins.
 */
package me.skaliert.methods;

import me.skaliert.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ScoreTabMethod {
	
	/**
	 * Gives p a brand-new scoreboard, so each join rebuilds the sidebar and all rank teams from
	 * scratch instead of using the server's main scoreboard.
	 */
	public static void setScoreboard(Player p) {
		
	Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
	// The objective name "aaa" is the key updateScore checks to tell whether a player already has
	// this sidebar.
	Objective obj = sb.getObjective("aaa");
	if(obj == null) {
		obj = sb.registerNewObjective("aaa", "bbb");
	}
	int spielermax = Bukkit.getServer().getMaxPlayers();
	int online = Bukkit.getServer().getOnlinePlayers().size();
	PermissionUser user = PermissionsEx.getUser(p);
	
	 obj.setDisplayName("§fMYSERVER.EXAMPLE");
	 obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Sidebar lines sort by descending score, so 13 down to 0 fixes their order; spacers use
		// different colour codes because each line needs a unique entry.
		obj.getScore("§a").setScore(13);
		obj.getScore("§fKontostand§8:").setScore(12);
		obj.getScore(updateTeam(sb, "Money", "§a", "§e" + Main.economy.getBalance(p), ChatColor.BLACK)).setScore(11);
		obj.getScore("§a" + Main.economy.getBalance(p)).setScore(10);
		obj.getScore("§3").setScore(9);
		obj.getScore("§fRang§8:").setScore(8);
		// Groups are checked from highest rank down, so a user in both Admin and Mod gets Admin.
		if(user.inGroup("Inhaber")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§4Inhaber", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Admin")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§cAdmin", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Developer")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§bDeveloper", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Mod")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§6Mod", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Supporter")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§9Sup", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Premium")) {
			obj.getScore(updateTeam(sb, "Rang", "§e","§6Premium", ChatColor.RED)).setScore(7);
		} else {
			obj.getScore(updateTeam(sb, "Rang", "§e","§7Spieler", ChatColor.RED)).setScore(7);
		}
		obj.getScore("§d").setScore(6);
		obj.getScore("§fOnline§8:").setScore(5);
	   	// With 5 players online and 20 slots the suffix becomes "§a5§7/20".
	   	obj.getScore(updateTeam(sb, "Online", "§f", "§a" + online + "§7/" + spielermax, ChatColor.YELLOW)).setScore(4);
	   	obj.getScore("§4").setScore(3);
	   	obj.getScore("§fWelt§8:").setScore(2);
	   	obj.getScore(updateTeam(sb, "Welt", "§b", "§b" + p.getWorld().getName(), ChatColor.BLUE)).setScore(1);
	   	obj.getScore("§2").setScore(0);
		
		
		
		// The numeric prefixes make the team names sort in rank order; prefix and suffix wrap
		// member names in the rank colour.
		Team inhaber = getTeam(sb, "001Inhaber", "§4", "§4");
		Team admin = getTeam(sb, "002Admin", "§c", "§c");
		Team dev = getTeam(sb, "003Dev", "§b", "§b");
		Team mod = getTeam(sb, "004Mod", "§6", "§6");
		Team sup = getTeam(sb, "005Sup", "§9", "§9");
		Team premium = getTeam(sb, "006Premium", "§6", "§6");
		Team spieler = getTeam(sb, "007Spieler", "§7", "§7");
	
		// Members are re-added on each call; the PermissionsEx group picks each player's team and,
		// for the five staff groups, a bold tab-list tag.
		for(Player all : Bukkit.getOnlinePlayers()) {
			PermissionUser alle = PermissionsEx.getUser(all);
			if(alle.inGroup("Inhaber")) {
				inhaber.addPlayer(all);
				all.setPlayerListName("§4§l[Inhaber] " + all.getName());
				
			} else if(alle.inGroup("Admin")) {
				admin.addPlayer(all);
				all.setPlayerListName("§c§l[Admin] " + all.getName());
			} else if(alle.inGroup("Developer")) {
				dev.addPlayer(all);
				all.setPlayerListName("§b§l[Dev] " + all.getName()); 
			} else if(alle.inGroup("Mod")) {
				mod.addPlayer(all);
				all.setPlayerListName("§6§l[Mod] " + all.getName()); 
			} else if(alle.inGroup("Supporter")) {
				sup.addPlayer(all);
				all.setPlayerListName("§9§l[Sup] " + all.getName()); 
			} else if(alle.inGroup("Premium")) {
				premium.addPlayer(all);
			} else {
				spieler.addPlayer(all);
			}
		}
		p.setScoreboard(sb);
		// Every online player's scoreboard also gets the newcomer's rank team.
		for(Player all : Bukkit.getOnlinePlayers()) {
			setTeam(all.getScoreboard(), p.getName(), p);
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Returns the existing team of that name or registers it, then overwrites prefix and suffix,
	 * so repeated calls with the same values change nothing.
	 */
	public static Team getTeam(Scoreboard sb, String name, String prefix, String suffix) {
		Team team = sb.getTeam(name);
		if(team == null) {
			team = sb.registerNewTeam(name);
		}
		team.setPrefix(prefix);
		team.setSuffix(suffix);
		return team;
	}
	// The color code entry serves as an invisible sidebar line whose text comes from the team prefix/suffix
	public static String updateTeam(Scoreboard sb, String name, String prefix, String suffix, ChatColor entry) {
		Team team = sb.getTeam(name);
		if(team == null) {
			team = sb.registerNewTeam(name);
		}
		team.setPrefix(prefix);
		team.setSuffix(suffix);
		// The returned entry, e.g. "§c" for RED, is what callers pass to getScore, so that line
		// shows the team's prefix plus suffix.
		team.addEntry(entry.toString());
		return entry.toString();
		
	}
	
	/**
	 * Only the team suffixes, the plain balance line and the scores of the four changing lines are
	 * rewritten in place. The static labels and spacers stay as setScoreboard built them.
	 */
	public static void updateScore(Player p) {
		Scoreboard sb = p.getScoreboard();
		Objective obj = sb.getObjective("aaa");
		// If the player's scoreboard lacks the "aaa" objective, the full sidebar is built and none
		// of the updates below run.
		if(obj == null) {
			setScoreboard(p);
			return;
		}
		PermissionUser user = PermissionsEx.getUser(p);
		int spielermax = Bukkit.getServer().getMaxPlayers();
		int online = Bukkit.getServer().getOnlinePlayers().size();
		// The balance is read once so the added line and the new Money suffix carry the same
		// value.
		double balance = Main.economy.getBalance(p);
		if(user.inGroup("Inhaber")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§4Inhaber", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Admin")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§cAdmin", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Developer")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§bDeveloper", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Mod")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§6Mod", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Supporter")) {
			obj.getScore(updateTeam(sb, "Rang", "§e", "§9Sup", ChatColor.RED)).setScore(7);
		} else if(user.inGroup("Premium")) {
			obj.getScore(updateTeam(sb, "Rang", "§e","§6Premium", ChatColor.RED)).setScore(7);
		} else {
			obj.getScore(updateTeam(sb, "Rang", "§e","§7Spieler", ChatColor.RED)).setScore(7);
		}
		
	   	obj.getScore(updateTeam(sb, "Online", "§f", "§a" + online + "§7/" + spielermax, ChatColor.YELLOW)).setScore(4);
	   	sb.resetScores(sb.getTeam("Money").getSuffix().replace("§e", "§a"));
	   	obj.getScore("§a" + balance).setScore(10);
	   	obj.getScore(updateTeam(sb, "Money", "§a", "§e" + balance, ChatColor.BLACK)).setScore(11);
	   	obj.getScore(updateTeam(sb, "Welt", "§b", "§b" + p.getWorld().getName(), ChatColor.BLUE)).setScore(1);
	
	}
	
	/**
	 * Ensures the seven rank teams exist on sb, then places each online player into the team of
	 * their highest matching group.
	 */
	public static void setTeam(Scoreboard sb, String name, Player p) {
		Team inhaber = getTeam(sb, "001Inhaber", "§4", "§4");
		Team admin = getTeam(sb, "002Admin", "§c", "§c");
		Team dev = getTeam(sb, "003Dev", "§b", "§b");
		Team mod = getTeam(sb, "004Mod", "§6", "§6");
		Team sup = getTeam(sb, "005Sup", "§9", "§9");
		Team premium = getTeam(sb, "006Premium", "§6", "§6");
		Team spieler = getTeam(sb, "007Spieler", "§7", "§7");
	
		for(Player all : Bukkit.getOnlinePlayers()) {
			PermissionUser alle = PermissionsEx.getUser(all);
			if(alle.inGroup("Inhaber")) {
				inhaber.addPlayer(all);
				all.setPlayerListName("§4§l[Inhaber] " + all.getName());
				
			} else if(alle.inGroup("Admin")) {
				admin.addPlayer(all);
				all.setPlayerListName("§c§l[Admin] " + all.getName());
			} else if(alle.inGroup("Developer")) {
				dev.addPlayer(all);
				all.setPlayerListName("§b§l[Dev] " + all.getName()); 
			} else if(alle.inGroup("Mod")) {
				mod.addPlayer(all);
				all.setPlayerListName("§6§l[Mod] " + all.getName()); 
			} else if(alle.inGroup("Supporter")) {
				sup.addPlayer(all);
				all.setPlayerListName("§9§l[Sup] " + all.getName()); 
			} else if(alle.inGroup("Premium")) {
				premium.addPlayer(all);
			} else {
				spieler.addPlayer(all);
			}
		}
	}
	/**
	 * The first run comes 10 ticks after start and repeats every 10 ticks, about twice a second at
	 * 20 ticks per second; Main.instance must already be set.
	 */
	public static void startSheduler() {
		new BukkitRunnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					ScoreTabMethod.updateScore(all);
				}
			}
		}.runTaskTimer(Main.instance, 10, 10);
	}
	

}
