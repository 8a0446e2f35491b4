/*
 * A player set whose type marks a chat event as the sender-only copy that Main's listener must
 * skip.
 */
package valrolin.customregex;

import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.entity.Player;

public class SilentSet<T>  extends HashSet<Player> {

	private static final long serialVersionUID = 6467938201111601916L;

	public SilentSet(Player...player) {
		super.addAll(Arrays.asList(player));
	}
	
}
