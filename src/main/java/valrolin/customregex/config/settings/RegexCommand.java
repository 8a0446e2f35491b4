/*
 * Holds one regex-triggered command entry whose fields are filled from outside; each getter swaps
 * a missing field for a default, so callers never see null.
 */
package valrolin.customregex.config.settings;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import org.bukkit.command.CommandSender;

import valrolin.customregex.utils.Utils;

public class RegexCommand {
    private String regex;
    private String permission;
    private Boolean cancel_chat;
    private List<RegexCommandObject> commands;

    public boolean hasPermission(CommandSender sender) {
        // With no permission node every sender qualifies; otherwise Utils.hasPerm also messages a
        // denied sender.
        if(permission == null) return true;

        return Utils.hasPerm(sender, permission);
    }

    public String getRegex() {
        return Optional.ofNullable(regex).orElse("");
    }

    public Boolean getCancel_chat() {
        return Optional.ofNullable(cancel_chat).orElse(true);
    }

    public List<RegexCommandObject> getCommands() {
        return Optional.ofNullable(commands).orElse(Lists.newArrayList());
    }

}
