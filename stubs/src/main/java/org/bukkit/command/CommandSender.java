// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String name);

	/** Prints each line of the message behind the name of who got it, e.g. "[Steve] ...". */
	default void sendMessage(String message) {
		for (String line : message.split("\n"))
			System.out.println("[" + getName() + "] " + line);
	}
}
