/*
 * Routes every registered command through one shared executor. Registration reads the static Order
 * fields marked with CommandMeta into two static maps, one keyed by regex and one by Order.
 * onCommand joins the label and arguments with commas and runs the first pattern that fully
 * matches, after the players-only and permission checks. When nothing matches, it runs a pattern
 * matching "label.unknown" if one exists.
 */
package valrolin.customregex.commands.executor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Commands implements CommandExecutor {

	private static final Commands EXECUTOR = new Commands();
	
	private static Map<String, Order> commandMap = new HashMap<String, Order>();
	private static Map<Order, CommandMeta> metaMap = new HashMap<Order, CommandMeta>();
	
	public static void registerCommand(JavaPlugin plugin, String name, TabCompleter tabCompleter) {
		plugin.getCommand(name).setTabCompleter(tabCompleter);
		// Order fields are read from the completer's own class, so that class must declare them.
		registerCommand(plugin, name, tabCompleter.getClass());
	}

	public static void registerCommand(JavaPlugin plugin, String name, Class<?> clazz) {
		plugin.getCommand(name).setExecutor(EXECUTOR);
		registration(clazz.getDeclaredFields());
	}

	private static void registration(Field[] fields) {
		try {
			for (Field field : fields) {
				// setAccessible lets private fields be read; field.get(null) works only for static
				// fields, and an exception stops the loop for the remaining fields.
				field.setAccessible(true);
				CommandMeta command = field.getDeclaredAnnotation(CommandMeta.class);
				if (command != null) {
					commandMap.put(command.name(), (Order) field.get(null));
					// Lambdas keep identity equality, so each Order maps back to exactly its own
					// annotation.
					metaMap.put((Order) field.get(null), command);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		executeCommand(sender, label, args);
		// Returning true keeps Bukkit from printing the command's usage message.
		return true;
	}

	private static void executeCommand(CommandSender sender, String label, String... args) {
		// For example "/cregex reload now" becomes "cregex,reload,now", and "/cregex" becomes
		// "cregex,".
		String input = label + "," + unsplit(args, ",");

		List<String> matchedCommands = commandMap.keySet().stream()
				.filter(name -> input.matches(name))
				.collect(Collectors.toList());

		// If several patterns match, the chosen one depends on HashMap iteration order.
		if (matchedCommands.size() > 0) {
			Order order = commandMap.get(matchedCommands.get(0));
			CommandMeta command = metaMap.get(order);
			
			// The players-only check comes first, and the permission is checked only when it is
			// non-empty.
			if (command.playersOnly() && !(sender instanceof Player)) 
				sender.sendMessage(ChatColor.RED + "Only players can use that command!");
			else if (!command.permission().equalsIgnoreCase("") && !sender.hasPermission(command.permission()))
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			else 
				order.execute(sender, args);
			
		} else {
			// Uses the label as typed, so aliases must also fit the unknown pattern.
			String fallbackName = label + ".unknown";
			matchedCommands = commandMap.keySet().stream()
					.filter(name -> fallbackName.matches(name))
					.collect(Collectors.toList());

			if (matchedCommands.size() > 0) {
				Order fallback = commandMap.get(matchedCommands.get(0));
				if (fallback != null) fallback.execute(sender, args);
			}			
		}
	}

	private static String unsplit(String[] args, String separator) {
		StringBuilder result = new StringBuilder();
		Arrays.asList(args).forEach(arg -> result.append(arg + separator));
		
		// Drops the trailing one-character separator, e.g. "reload,now," becomes "reload,now"; no
		// arguments, or a single empty one, give "".
		return (result.length() <= 1) ? "" : result.toString().substring(0, result.length() - 1);
	}

	
}
