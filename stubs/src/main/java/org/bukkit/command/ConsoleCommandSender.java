// Stand-in for the Bukkit API's console: prints each message without its § colour codes.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender {
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
