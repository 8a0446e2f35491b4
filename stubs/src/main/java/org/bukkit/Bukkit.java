// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static CraftServer server;

	private Bukkit() {
	}

	public static CraftServer getServer() {
		return server;
	}

	/** Set by the console start and by tests, once for each server they start. */
	public static void setServer(CraftServer server) {
		// This replaces any earlier server; Bukkit throws once one is set.
		Bukkit.server = server;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static int broadcast(String message, String permission) {
		return server.broadcast(message, permission);
	}
}
