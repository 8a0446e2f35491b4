/*
 * Defines the /customregex subcommands as annotated Order fields that Commands collects by
 * reflection, plus tab completion. Each CommandMeta name is a case-insensitive regex tested
 * against the label and arguments joined by commas, such as "cregex,reload". The first pattern
 * that matches runs. The help text lists reload only for senders holding its permission.
 */
package valrolin.customregex.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import valrolin.customregex.Main;
import valrolin.customregex.commands.executor.CommandMeta;
import valrolin.customregex.commands.executor.Order;
import valrolin.customregex.utils.TabCompleterUtil;
import valrolin.customregex.utils.Utils;

public class GenericCommands implements TabCompleter {
	
	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return TabCompleterUtil.getList(Permissions.GENERIC_COMMANDS, sender, args);
	}

	private static final String PREFIX = Utils.color("&3[CustomRegex] &7- ");
	private static final String RELOAD = Utils.color(PREFIX + "&aSuccessfully reloaded config.yml!");

	private static final String UNKNOWN = Utils.color(PREFIX + "&cUnknown Command... Try /cregex help!");
	private static final String INFO = Utils.color("&c&m----------&r &eCustom Regex Info &c&m-----------\n"
			+ "&3About: &7Custom Regex allows use of regular expressions.\n"
			+ "&3Author: &7PluginAuthor#0000\n"
			+ "&3Version: &70.1.0\n");

	/**
	 * Reached only through the executor's fallback, which tests "label.unknown" when no other
	 * pattern matched.
	 */
	@CommandMeta(name = "(?i)c(ustom)?regex.unknown")
	private static Order unknown = (sender, args) -> {
		sender.sendMessage(UNKNOWN);
	};

	/**
	 * The trailing ".*" lets extra arguments through, e.g. "cregex,help,2".
	 */
	@CommandMeta(name = "(?i)c(ustom)?regex,(help|\\?).*")
	private static Order help = (sender, args) -> {
		sendHelp(sender, args);
	};

	/**
	 * Matches only the bare label, because no arguments join to "cregex," with an empty tail.
	 */
	@CommandMeta(name = "(?i)c(ustom)?regex,")
	private static Order noArguments = (sender, args) -> {
		help.execute(sender, args);
	};
	
	@CommandMeta(name = "(?i)c(ustom)?regex,(info|version).*")
	private static Order info = (sender, args) -> {
		sender.sendMessage(INFO);
	};

	/**
	 * The executor checks the reload permission before this lambda runs.
	 */
	@CommandMeta(name = "(?i)c(ustom)?regex,(reload|r).*", permission = Permissions.RELOAD)
	private static Order reload = (sender, args) -> {
		// If the file cannot be read, reload falls back to empty settings instead of throwing.
		Main.config.reload();
		sender.sendMessage(RELOAD);
	};

	private static void sendHelp(CommandSender sender, String[] args) {
		StringBuilder result = new StringBuilder();
		result.append("&c&m----------&r &eCustom Regex Help &c&m-----------\n");
		result.append("&3/cregex info &8- &7View plugin info.\n");
		if (Utils.hasPerm(sender, Permissions.RELOAD)) result.append("&3/cregex reload &8- &7Reload config.yml.\n");

		sender.sendMessage(Utils.color(result.toString()));
	}

}
