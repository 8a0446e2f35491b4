package valrolin.customregex.config;

import java.util.Map;

import valrolin.customregex.config.settings.RegexCommand;
import valrolin.customregex.config.settings.RegexReplace;

public class ConfigSettings {

	private Map<String, RegexReplace> replace;
	private Map<String, RegexCommand> commands;
	
	public Map<String, RegexReplace> getReplace() {
		return replace;
	}
	
	public Map<String, RegexCommand> getCommands() {
		return commands;
	}
}
