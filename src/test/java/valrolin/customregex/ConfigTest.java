/*
 * Checks how config.yml is written on first start, read, reloaded after a bad edit and saved,
 * judging by the file on disk and the chat it gives.
 */
package valrolin.customregex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import valrolin.customregex.utils.Utils;
import valrolin.customregex.utils.YamlUtils;

public class ConfigTest extends ServerTest {

	@Test
	public void firstStartWritesAndLoadsTheBundledConfig() throws Exception {
		enable();
		assertEquals(Utils.readStream(getClass().getResourceAsStream("/config.yml")), FileUtils.readFileToString(configFile, "UTF-8"));
		server.chat(steve, "gg all");
		assertTrue(printed().contains("[Alex] <Steve> good game all"));
	}

	@Test
	public void anExistingConfigIsKept() throws Exception {
		enable("replace:", "  a:", "    regex: 'cat'", "    replacement: 'dog'");
		assertTrue(FileUtils.readFileToString(configFile, "UTF-8").contains("dog"));
		server.chat(steve, "gg cat");
		assertTrue(printed().contains("[Alex] <Steve> gg dog"));
	}

	@Test
	public void anUnreadableConfigFallsBackToTheDefaultConfiguration() throws Exception {
		// A tab indent makes the YAML unreadable, so the console is told and the cat entry never
		// applies.
		enable("replace:", "\ta:", "    regex: 'cat'", "    replacement: 'dog'");
		server.chat(steve, "cat");
		String printed = printed();
		assertTrue(printed.contains("[console] config.yml could not be read. Using default configuration."));
		assertTrue(printed.contains("[Alex] <Steve> cat"));

		// This is valid YAML of the wrong shape: the failed reload is reported to Alex, an
		// operator, but not to Steve, and chat stays unchanged.
		FileUtils.writeStringToFile(configFile, "replace: some text", "UTF-8");
		Main.config.reload();
		server.chat(steve, "cat");
		printed = printed();
		assertTrue(printed.contains("[Alex] config.yml could not be read."));
		assertFalse(printed.contains("[Steve] config.yml"));
		assertTrue(printed.contains("[Alex] <Steve> cat"));

		// A good file reloaded afterwards applies again, so a failed reload does not block later
		// ones.
		FileUtils.writeStringToFile(configFile, "replace:\n  a:\n    regex: 'cat'\n    replacement: 'dog'", "UTF-8");
		Main.config.reload();
		server.chat(steve, "cat");
		assertTrue(printed().contains("[Alex] <Steve> dog"));
	}

	@Test
	public void aMissingSectionHasNoEntries() throws Exception {
		// With no replace section, "cat" passes unchanged while "!info" still runs "cregex info"
		// as the console.
		enable("commands:", "  a:", "    regex: '!(info)'", "    commands:", "      - command: 'cregex $1'");
		server.chat(steve, "cat");
		server.chat(steve, "!info");
		String printed = printed();
		assertTrue(printed.contains("[Alex] <Steve> cat"));
		assertTrue(printed.contains("[console] Version: 0.1.0"));
	}

	@Test
	public void saveWritesYamlThatLoadsToTheSameSettings() throws Exception {
		// Every option is set once; the regex reaches the plug-in as \d+ ("x"), so the quotes and
		// the backslash must survive the round trip.
		enable("replace:", "  a:", "    regex: '\\d+ (\"x\")'", "    replacement: '<$1>'", "    permission: p", "    must_match: true",
				"commands:", "  b:", "    regex: 'c'", "    cancel_chat: false", "    commands:", "      - command: 'say c'", "        is_player: true");
		String before = YamlUtils.GSON.toJson(Main.config.getSettings());
		FileUtils.writeStringToFile(configFile, "", "UTF-8");
		// The file is emptied first, so reload can only see what save wrote.
		Main.config.save();
		Main.config.reload();
		assertEquals(before, YamlUtils.GSON.toJson(Main.config.getSettings()));
		assertTrue(before.contains("must_match"));
	}
}
