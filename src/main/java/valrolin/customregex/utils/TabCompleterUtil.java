/*
 * Builds tab-completion suggestions from Permiso entries whose names are space-separated words.
 * Entries are grouped by word count, only the group matching the number of typed arguments is
 * used, then it is narrowed by the sender's permission and by the startsWith check on the joined
 * arguments. The word at the current position of each remaining entry is returned.
 */
package valrolin.customregex.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;

import valrolin.customregex.commands.Permiso;

public class TabCompleterUtil {
	public static List<String> getList(List<Permiso> perms, CommandSender sender, String[] args){
		List<String> result = Lists.newArrayList();
		
		Map<Integer, List<Permiso>> permissions = Maps.newHashMap();
		
		for(Permiso perm : perms) {
			int size = perm.getName().split(" ").length;
			if(permissions.get(size) == null)
				permissions.put(size, Lists.newArrayList());
			
			permissions.get(size).add(perm);
		}
		
		List<Permiso> current_arg = permissions.get(args.length);
		
		if(current_arg == null) return result;
		
		List<Permiso> senderPermissions = current_arg.stream().filter(perm -> perm.hasPermission(sender)).collect(Collectors.toList());
		List<Permiso> startsWith = senderPermissions.stream().filter(perm -> perm.startsWith(unsplit(args, " "))).collect(Collectors.toList());
		
		if(startsWith.size() > 0)
			result.addAll(startsWith.stream().map(Permiso::toLowerCase).map(name -> name.split(" ")[args.length-1]).collect(Collectors.toList()));
		
		return result;
	}
	
	private static String unsplit(String[] args, String separator) {
		StringBuilder result = new StringBuilder();
		Arrays.asList(args).forEach(arg -> result.append(arg + separator));
		// Appending a separator after every argument leaves one trailing character, which the
		// substring drops; this relies on a one-character separator.
		return result.toString().substring(0, result.length()-1);
	}
}
