/*
 * Pairs a subcommand name with its permission node so tab completion can filter names by prefix
 * and by the sender's permissions.
 */
package valrolin.customregex.commands;

import java.util.Optional;

import org.bukkit.command.CommandSender;

public class Permiso {

	private String name, permission; 

	public Permiso(String name, String permission) {
		this.name = name;
		this.permission = permission;
	}
	
	public String toLowerCase() {
		return name.toLowerCase();
	}
	
	public boolean startsWith(String prefix) {
		// Case-insensitive prefix test, e.g. "HELP" matches the prefix "he".
		return name.toUpperCase().startsWith(prefix.toUpperCase());
	}
	
	public boolean hasPermission(CommandSender sender) {
		if (sender.hasPermission(permission)) return true;
		return false;
	}
	
	public String getPermission() {
		// A null permission is reported as an empty string.
		return Optional.ofNullable(permission).orElse("");
	}
	
	public String getName() {
		return name;
	}
	
	
}
