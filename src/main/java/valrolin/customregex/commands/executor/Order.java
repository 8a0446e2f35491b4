/*
 * The action run for a matched subcommand; it receives the sender and the raw arguments and is
 * written as a lambda.
 */
package valrolin.customregex.commands.executor;

import org.bukkit.command.CommandSender;

public interface Order {
    void execute(CommandSender sender, String[] args);
}
