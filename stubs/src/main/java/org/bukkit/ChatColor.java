// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, each written as its § code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colours.
	 */
	BLACK('0'), RED('c'), YELLOW('e'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("§.", "");
	}
}
