/*
 * Loads the config when the plugin is enabled, listens to chat, and binds /customregex to the
 * annotation-driven executor. Each chat message passes through every replace rule that applies to
 * it and to the sender's permissions. The first command rule whose regex fully matches the
 * rewritten text then dispatches its commands and can cancel the chat. A silent replace fires a
 * second chat event that only the sender receives. That event carries a SilentSet, so this
 * listener ignores it.
 */
package valrolin.customregex;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

import valrolin.customregex.commands.GenericCommands;
import valrolin.customregex.commands.executor.Commands;
import valrolin.customregex.config.Config;
import valrolin.customregex.config.settings.RegexCommand;
import valrolin.customregex.config.settings.RegexReplace;

public class Main extends JavaPlugin implements Listener {

	public static final String DATA_FOLDER = "plugins/CustomRegex";
	
	/**
	 * Static so the reload subcommand and matchesCommand can reach it; it stays null until
	 * onEnable runs.
	 */
	public static Config config;
	
	public void onEnable() {
		config = new Config(); //Load config settings

		getServer().getPluginManager().registerEvents(this, this); //Register chat listener

		Commands.registerCommand(this, "customregex", new GenericCommands());
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Events fired below carry a SilentSet as recipients, so returning here keeps the listener
		// from reprocessing its own copies.
		if (e.getRecipients() instanceof SilentSet) return;
		
		for (RegexReplace replace : config.getSettings().getReplace().values()) {
			// A rule is skipped if must_match is set and the whole message fails String.matches,
			// or if the sender lacks permission; without must_match, replaceAll still rewrites any
			// matching substring.
			if ((replace.getMust_match() && !e.getMessage().matches(replace.getRegex())) || !replace.hasPermission(e.getPlayer())) continue;
			
			if (replace.getSilent_replace()) {
				// The sender leaves the original recipients and gets the unaltered text through a
				// copy event whose only recipient is the sender, while everyone else sees the
				// replaced text.
				e.getRecipients().remove(e.getPlayer());
				SilentSet<Player> recipients = new SilentSet<>(e.getPlayer());
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, e.getPlayer(), e.getMessage(), recipients);
				Bukkit.getServer().getPluginManager().callEvent(event);
				// Calling the event does not deliver it, so the format is applied by hand with the
				// display name and message.
				if (!event.isCancelled()) event.getRecipients().forEach(recipient -> recipient.sendMessage(String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage())));
			}
			
			// The replacement may use group references such as $1.
			e.setMessage(e.getMessage().replaceAll(replace.getRegex(), replace.getReplacement()));
		}
		
		RegexCommand command;
		if ((command = matchesCommand(e.getMessage())) != null) {
			if (command.hasPermission(e.getPlayer())) {
				command.getCommands().forEach(cmdObj -> {
					// The regex fully matched the message, so replaceAll turns the whole message
					// into the command template with groups filled, e.g. regex "!tp (\w+)",
					// command "tp $1", message "!tp Bob" gives "tp Bob".
					String line = e.getMessage().replaceAll(command.getRegex(), cmdObj.getCommand());
					// Chat events arrive off the main thread, so dispatching is scheduled back
					// onto it; the line is computed before scheduling.
					Bukkit.getScheduler().runTask(this, () -> Bukkit.dispatchCommand(cmdObj.getIs_player() ? e.getPlayer() : Bukkit.getConsoleSender(), line));
				});
			}
			// Chat is cancelled even when the sender lacked permission to run the commands.
			if (command.getCancel_chat()) e.setCancelled(true);
		}
	}

	/**
	 * Returns the first command rule whose regex matches the entire text, or null when none does.
	 */
	private static RegexCommand matchesCommand(String content) {
		for (RegexCommand command : config.getSettings().getCommands().values()) {
			if (content.matches(command.getRegex())) {
				return command;
			}
		}
		
		return null;
	}
}
