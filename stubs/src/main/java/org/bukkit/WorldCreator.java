// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit;

public class WorldCreator {

	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}
}
