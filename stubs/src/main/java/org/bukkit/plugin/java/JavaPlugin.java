// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public abstract class JavaPlugin {

	public CraftServer getServer() {
		return Bukkit.getServer();
	}

	/** A command that a loaded plugin.yml declares, by its name or an alias; null if none. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	/** A file from the plug-in's own jar or classes; null if there is none. */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Gives null when none is loaded; Bukkit throws instead.
		return Bukkit.getServer().getPlugins().stream().filter(clazz::isInstance).map(clazz::cast).findFirst().orElse(null);
	}

	public void onEnable() {
	}
}
