/*
 * The Gson target for config.yml: named replace rules and command rules, keyed by their YAML
 * section names. Either section may be absent.
 */
package valrolin.customregex.config;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Optional;

import valrolin.customregex.config.settings.RegexCommand;
import valrolin.customregex.config.settings.RegexReplace;

public class ConfigSettings {

	private Map<String, RegexReplace> replace;
	private Map<String, RegexCommand> commands;
	
	public Map<String, RegexReplace> getReplace() {
		// A missing section yields a fresh empty map on each call, so changes to it are not kept.
		return Optional.ofNullable(replace).orElse(Maps.newLinkedHashMap());
	}
	
	public Map<String, RegexCommand> getCommands() {
		return Optional.ofNullable(commands).orElse(Maps.newLinkedHashMap());
	}
}
