// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> defaultPermissions;
	private boolean op;

	/** defaultPermissions: those that the loaded plugin.yml files give every player. */
	public Player(String name, Set<String> defaultPermissions) {
		this.name = name;
		this.defaultPermissions = defaultPermissions;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String name) {
		// Ops hold every permission, even default-false ones.
		return op || defaultPermissions.contains(name);
	}
}
