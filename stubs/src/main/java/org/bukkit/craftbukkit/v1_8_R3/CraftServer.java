// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	/** The folder that holds the worlds. */
	private File container = new File(".");

	private final Thread mainThread = Thread.currentThread();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/**
	 * Reads plugin.yml from the loader, declares its commands and permissions, constructs its main class
	 * and enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap())).forEach((name, values) -> {
			List<String> aliases = (List<String>) values.getOrDefault("aliases", Collections.emptyList());
			PluginCommand command = new PluginCommand(name, aliases);
			commands.put(name.toLowerCase(), command);
			aliases.forEach(alias -> commands.put(alias.toLowerCase(), command));
		});
		((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Collections.emptyMap())).forEach((name, values) -> {
			// Only "default: true" counts; Bukkit also honours "op" and "not op".
			if (Boolean.TRUE.equals(values.get("default"))) defaultPermissions.add(name);
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** The online player of that name; one who is not online yet joins. */
	public Player join(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, defaultPermissions));
	}

	/**
	 * Fires the chat event off the main thread, as chat from the network is, then, unless it is cancelled,
	 * delivers the message to its recipients; the next tick then runs the tasks scheduled meanwhile.
	 */
	public void chat(Player player, String message) {
		CompletableFuture.runAsync(() -> {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new HashSet<>(players.values()));
			pluginManager.callEvent(event);
			if (event.isCancelled()) return;
			for (Player recipient : event.getRecipients())
				recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}).join();
		// Scheduled tasks run only here, not every tick as in Bukkit.
		scheduler.runPendingTasks();
	}

	/** Runs a command line, without its slash, as the sender; only on the main thread. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (Thread.currentThread() != mainThread) throw new IllegalStateException("Command dispatched off the main thread: " + commandLine);
		String[] args = commandLine.split(" ");
		PluginCommand command = getPluginCommand(args[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}

	/** The completions of the last word of a command line that is being typed, without its slash. */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ", -1);
		PluginCommand command = getPluginCommand(args[0]);
		// A bare command name completes to nothing here; Bukkit completes command names.
		if (command == null || args.length == 1) return Collections.emptyList();
		return command.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}

	/** Sends the message to the console and each online player that holds the permission. */
	public int broadcast(String message, String permission) {
		int count = 0;
		List<CommandSender> senders = new ArrayList<>(players.values());
		senders.add(0, console);
		for (CommandSender sender : senders) {
			if (sender.hasPermission(permission)) {
				sender.sendMessage(message);
				count++;
			}
		}
		return count;
	}

	public File getWorldContainer() {
		return container;
	}

	/** Loads the world in the folder of its name in the world container. */
	public World createWorld(WorldCreator creator) {
		// No folder or file is made; Bukkit loads or generates the world.
		return new World(creator.name(), new File(container, creator.name()));
	}
}
