/*
 * Holds the permission nodes and the list of subcommands offered for tab completion. Each
 * completable name is paired with the node it is listed under.
 */
package valrolin.customregex.commands;

import java.util.Arrays;
import java.util.List;

public class Permissions {

	/**
	 * Every entry uses the generic node except RELOAD, which uses the reload node.
	 */
	public static final List<Permiso> GENERIC_COMMANDS = Arrays.asList(new Permiso("?", "valrolin.customregex.generic"), new Permiso("HELP", "valrolin.customregex.generic"), new Permiso("INFO", "valrolin.customregex.generic"), new Permiso("VERSION", "valrolin.customregex.generic"), new Permiso("RELOAD", "valrolin.customregex.reload"));
	public static final String DEFAULT = "valrolin.customregex.generic";
	
	public static final String RELOAD = "valrolin.customregex.reload";
			
}
