// Stand-in for the Minecraft server: it enables the plug-in named in plugin.yml, brings players online,
// runs scheduled tasks on its ticks and prints what each player sees. See the README.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Economy economy = new Economy();
	private final List<Player> players = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
		// Vault registers the economy before the plug-ins that depend on it are enabled.
		servicesManager.register(Economy.class, economy);
	}

	/**
	 * Always 20 here, unlike a real server, which takes the limit from its configuration.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public JavaPlugin enablePlugin() throws Exception {
		String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
		// Unlike Bukkit, no jar or dependencies are loaded: only the first main: line of the
		// class-path plugin.yml is used.
		String main = yml.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, String groups, double balance, String world) throws Exception {
		Player p = new Player(name, new World(world));
		for(String group : groups.split(",")) {
			PermissionsEx.getUser(p).addGroup(group);
		}
		economy.depositPlayer(p, balance);
		players.add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(e);
		if(e.getJoinMessage() != null) {
			Bukkit.getConsoleSender().sendMessage(e.getJoinMessage());
		}
		return p;
	}

	public void schedule(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		tasks.forEach(Runnable::run);
	}

	/** Tab list order: by team name on the player's scoreboard, then by name. */
	private void show(Player p) {
		Scoreboard sb = p.getScoreboard();
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		Objective sidebar = sb.getObjective(DisplaySlot.SIDEBAR);
		console.sendMessage(p.getName() + "'s sidebar: " + sidebar.getDisplayName());
		for(Score s : sidebar.getScores().stream().sorted(Comparator.comparingInt(Score::getScore).reversed()).toList()) {
			Team t = sb.getEntryTeam(s.getEntry());
			String line = t == null ? s.getEntry() : t.getPrefix() + s.getEntry() + t.getSuffix();
			console.sendMessage(String.format("%4d  %s", s.getScore(), line));
		}
		Function<Player, String> team = q -> sb.getEntryTeam(q.getName()) == null ? "" : sb.getEntryTeam(q.getName()).getName();
		console.sendMessage(p.getName() + "'s tab list: " + players.stream()
				.sorted(Comparator.comparing(team).thenComparing(Player::getName))
				.map(Player::getPlayerListName).collect(Collectors.joining(", ")));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enablePlugin();
		for(String arg : args) {
			String[] a = arg.split(":", -1);
			server.join(a[0], a[1], Double.parseDouble(a[2]), a[3]);
			for(int i = 0; i < 20; i++) {
				server.tick();
			}
		}
		server.players.forEach(server::show);
		plugin.onDisable();
	}
}
