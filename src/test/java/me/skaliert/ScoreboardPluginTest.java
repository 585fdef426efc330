/*
 * Runs the plug-in named in plugin.yml on a fresh Server for each test, with System.out captured
 * so its console messages can be checked. Each test joins players with given groups, balance and
 * world, advances ticks to run the scheduled refresh, and then reads what the plug-in left on each
 * player's own scoreboard. Team suffixes carry the changing values, and sidebar scores carry the
 * line positions. Team names on the boards show which rank team each player was sorted into.
 */
package me.skaliert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import me.skaliert.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScoreboardPluginTest {
	/**
	 * Kept so restoreConsole() can put the real stream back after each test swaps it for the
	 * buffer.
	 */
	private static final PrintStream stdout = System.out;
	/**
	 * Collects everything printed during a test, including console sender messages with their §
	 * codes stripped.
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private Server server;
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		System.setOut(new PrintStream(console));
		// A new Server also replaces Bukkit's static server, so no players or scheduled tasks
		// carry over between tests.
		server = new Server();
		plugin = server.enablePlugin();
	}

	@After
	public void restoreConsole() {
		System.setOut(stdout);
	}

	private void ticks(int n) {
		for(int i = 0; i < n; i++) {
			server.tick();
		}
	}

	private static String suffix(Player p, String team) {
		return p.getScoreboard().getTeam(team).getSuffix();
	}

	/**
	 * Sidebar entries are keyed by text; a ChatColor entry becomes its § code, so ChatColor.BLACK
	 * is "§0". An entry with no line reads as 0, because looking it up creates a zeroed score.
	 */
	private static int line(Player p, Object entry) {
		return p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(entry.toString()).getScore();
	}

	@Test
	public void enablingRegistersListenerHooksEconomyAndStartsTimer() throws Exception {
		assertTrue(console.toString().contains("Scoreboard Plugin wurde aktiviert"));
		Player alice = server.join("Alice", "Admin", 1500, "world");
		Main.economy.depositPlayer(alice, 1);
		// Nine ticks still show the balance set at join, while the tenth shows the deposit, so the
		// refresh timer first runs exactly 10 ticks after enabling.
		ticks(9);
		assertEquals("§e1500.0", suffix(alice, "Money"));
		ticks(1);
		assertEquals("§e1501.0", suffix(alice, "Money"));
	}

	@Test
	public void joinBuildsOwnSidebarAndSortsEveryPlayerIntoRankTeam() throws Exception {
		// Bob has no groups; "".split(",") still yields one empty group name, which leaves him in
		// the 007Spieler team.
		Player bob = server.join("Bob", "", 20.5, "world_nether");
		Player alice = server.join("Alice", "Admin", 1500, "world");
		Scoreboard sb = alice.getScoreboard();
		assertEquals("§fMYSERVER.EXAMPLE", sb.getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		// The colour entries hold fixed positions: BLACK 11, RED 7, YELLOW 4, BLUE 1.
		assertEquals(11, line(alice, ChatColor.BLACK));
		assertEquals("§e1500.0", suffix(alice, "Money"));
		assertEquals(7, line(alice, ChatColor.RED));
		assertEquals(4, line(alice, ChatColor.YELLOW));
		// Two players online, out of the server's maximum of 20.
		assertEquals("§a2§7/20", suffix(alice, "Online"));
		assertEquals(1, line(alice, ChatColor.BLUE));
		assertEquals("§bworld", suffix(alice, "Welt"));
		// The tab list sorts by team name, so the number in front puts 002Admin ahead of
		// 007Spieler.
		assertEquals("002Admin", sb.getEntryTeam("Alice").getName());
		assertEquals("007Spieler", sb.getEntryTeam("Bob").getName());
		// Bob joined first, yet his board holds Alice's team, so a join also updates the boards of
		// players already online.
		assertEquals("002Admin", bob.getScoreboard().getEntryTeam("Alice").getName());
		assertEquals("§c§l[Admin] Alice", alice.getPlayerListName());
		// Server.join prints the join message only when it is left non-null, so its absence shows
		// the plug-in cleared it.
		assertFalse(console.toString().contains("joined the game"));
	}

	@Test
	public void refreshRewritesChangingLinesInPlace() throws Exception {
		Player alice = server.join("Alice", "Admin", 1500, "world");
		server.join("Bob", "", 20.5, "world_nether");
		Main.economy.depositPlayer(alice, 100);
		ticks(10);
		assertEquals("§a2§7/20", suffix(alice, "Online"));
		assertEquals("§e1600.0", suffix(alice, "Money"));
		assertEquals(11, line(alice, ChatColor.BLACK));
		assertEquals(10, line(alice, "§a1600.0"));
		assertEquals(0, line(alice, "§a1500.0"));
		// An empty scoreboard checks that the next refresh builds the sidebar again instead of
		// failing because it is missing.
		alice.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		ticks(10);
		assertEquals(11, line(alice, ChatColor.BLACK));
	}

	@Test
	public void disablingReportsOnConsole() throws Exception {
		plugin.onDisable();
		assertTrue(console.toString().contains("Scoreboard Plugin wurde deaktiviert"));
	}

	@Test
	public void enablingWithoutEconomyDisablesPlugin() throws Exception {
		server.getServicesManager().unregister(Main.economy);
		Main.economy = null;
		server.enablePlugin();
		assertTrue(console.toString().contains("Scoreboard Plugin wurde deaktiviert"));
		// There is no assertion: the test passes only if no join handler throws while Main.economy
		// is null.
		server.join("Bob", "", 0, "world");
	}

	@Test
	public void firstMatchingGroupWinsAndOtherGroupsShowAsSpieler() throws Exception {
		// Mod,Admin ends up as Admin, while Builder has no rank of its own and shows as Spieler.
		Player alice = server.join("Alice", "Mod,Admin", 0, "world");
		Player carol = server.join("Carol", "Builder", 0, "world");
		Player dave = server.join("Dave", "Premium", 0, "world");
		Scoreboard sb = dave.getScoreboard();
		assertEquals("§cAdmin", suffix(alice, "Rang"));
		assertEquals("002Admin", sb.getEntryTeam("Alice").getName());
		assertEquals("§7Spieler", suffix(carol, "Rang"));
		assertEquals("007Spieler", sb.getEntryTeam("Carol").getName());
		assertEquals("006Premium", sb.getEntryTeam("Dave").getName());
		// Only some ranks rewrite the tab list name: Admin gets a prefix, while Premium and
		// Spieler keep the bare name.
		assertEquals("Carol", carol.getPlayerListName());
		assertEquals("Dave", dave.getPlayerListName());
	}
}
