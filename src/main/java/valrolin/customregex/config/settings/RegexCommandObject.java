/*
 * One command to run on a match; a missing command becomes empty text and the player flag false.
 */
package valrolin.customregex.config.settings;

import java.util.Optional;

public class RegexCommandObject {
    private String command;
    private Boolean is_player;

    public String getCommand() {
        return Optional.ofNullable(command).orElse("");
    }

    public Boolean getIs_player() {
        return Optional.ofNullable(is_player).orElse(false);
    }
}
