/*
 * Represents config.yml under plugins/CustomRegex, relative to the working directory, and holds
 * its parsed settings. The constructor loads immediately. reload copies the bundled default file
 * when none exists, converts the YAML to JSON and parses it with Gson. save serializes the
 * settings back the same way.
 */
package valrolin.customregex.config;

import java.io.File;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;

import valrolin.customregex.Main;
import valrolin.customregex.commands.Permissions;
import valrolin.customregex.utils.Utils;
import valrolin.customregex.utils.YamlUtils;

public class Config extends File {

	private static final long serialVersionUID = 6116601277237316679L;
	
	protected ConfigSettings settings;
	
	public Config() {
		super(Main.DATA_FOLDER + "/config.yml");
		
		reload();
	}
	
	public void save() {
		try {
			FileUtils.writeStringToFile(this, YamlUtils.jsonToYaml(YamlUtils.GSON.toJson(settings)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void reload() {
		try {
			if (!exists()) {
				getParentFile().mkdirs();
				createNewFile();
				// The first start writes the config.yml resource bundled in the plugin jar.
				FileUtils.writeStringToFile(this, Utils.readStream(Main.getPlugin(Main.class).getResource("config.yml")), "UTF-8");
			}
	        
			// An empty file makes Gson return null, so requireNonNull sends it to the fallback.
			settings = Objects.requireNonNull(YamlUtils.GSON.fromJson(YamlUtils.yamlToJson(this), ConfigSettings.class));
		} catch (Exception ex) {
			// Any read or parse failure leaves empty settings with no rules, and the warning goes
			// only to holders of the reload node.
			settings = new ConfigSettings();
			Bukkit.broadcast(Utils.color("&cconfig.yml could not be read. Using default configuration."), Permissions.RELOAD);
			ex.printStackTrace();
		}
	}
	
	public ConfigSettings getSettings() {
		return settings;
	}
}
