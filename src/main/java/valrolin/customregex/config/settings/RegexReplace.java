/*
 * Describes one regex replacement rule with an optional permission; the getters turn null fields
 * into defaults, empty text for regex and replacement and false for both flags.
 */
package valrolin.customregex.config.settings;

import java.util.Optional;

import org.bukkit.command.CommandSender;

import valrolin.customregex.utils.Utils;

public class RegexReplace {
    private String regex;
    private String replacement;
    private String permission;
    private Boolean silent_replace;
    private Boolean must_match;

    public boolean hasPermission(CommandSender sender) {
        // With no permission set anyone may use the rule; a failed check also sends a denial
        // message through Utils.hasPerm.
        if(permission == null) return true;

        return Utils.hasPerm(sender, permission);
    }

    public String getRegex() {
        return Optional.ofNullable(regex).orElse("");
    }

    public String getReplacement() {
        return Optional.ofNullable(replacement).orElse("");
    }

    public Boolean getSilent_replace() {
        return Optional.ofNullable(silent_replace).orElse(false);
    }

    public Boolean getMust_match() {
        return Optional.ofNullable(must_match).orElse(false);
    }

}
