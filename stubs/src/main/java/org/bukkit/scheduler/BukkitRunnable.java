// Stand-in for the Bukkit API's BukkitRunnable: a task run on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		long[] wait = {delay};
		plugin.getServer().schedule(() -> {
			if(--wait[0] == 0) {
				wait[0] = period;
				run();
			}
		});
	}
}
