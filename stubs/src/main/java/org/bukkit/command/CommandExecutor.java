// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
