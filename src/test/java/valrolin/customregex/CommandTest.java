/*
 * Dispatches /cregex subcommands as Steve and the operator Alex and checks each reply printed.
 */
package valrolin.customregex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class CommandTest extends ServerTest {

	@Test
	public void helpShowsTheReloadLineOnlyToItsHolders() throws Exception {
		enable();
		// The bare command, the customregex alias with help, and "?" in capitals all give the
		// help; the stub looks up command names in lower case.
		for (String command : Arrays.asList("cregex", "customregex help", "CREGEX ?")) {
			server.dispatchCommand(steve, command);
			server.dispatchCommand(alex, command);
			// Read inside the loop, so each round checks only its own output; Steve's help lacks
			// the reload line because he lacks its permission.
			String printed = printed();
			assertTrue(printed.contains("[Steve] /cregex info - View plugin info."));
			assertFalse(printed.contains("[Steve] /cregex reload"));
			assertTrue(printed.contains("[Alex] /cregex reload - Reload config.yml."));
		}
	}

	@Test
	public void infoVersionAndUnknownWords() throws Exception {
		enable();
		server.dispatchCommand(steve, "cregex info");
		server.dispatchCommand(alex, "customregex version");
		server.dispatchCommand(steve, "cregex nothing");
		String printed = printed();
		assertTrue(printed.contains("[Steve] Version: 0.1.0"));
		assertTrue(printed.contains("[Alex] Version: 0.1.0"));
		assertTrue(printed.contains("[Steve] [CustomRegex] - Unknown Command... Try /cregex help!"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		enable();
		FileUtils.writeStringToFile(configFile, "replace:\n  a:\n    regex: 'cat'\n    replacement: 'dog'", "UTF-8");
		server.dispatchCommand(steve, "cregex reload");
		// Steve is refused here, so only Alex's reload below can explain why "cat gg" becomes "dog
		// gg".
		assertTrue(printed().contains("[Steve] You don't have permission!"));
		server.dispatchCommand(alex, "cregex reload");
		server.chat(steve, "cat gg");
		String printed = printed();
		assertTrue(printed.contains("[Alex] [CustomRegex] - Successfully reloaded config.yml!"));
		assertTrue(printed.contains("[Alex] <Steve> dog gg"));
	}

	@Test
	public void tabCompletesTheSubcommandsTheSenderMayUse() throws Exception {
		enable();
		assertEquals(Collections.singletonList("reload"), server.tabComplete(alex, "cregex r"));
		// The trailing space gives an empty last word, which lists every subcommand Steve may use;
		// "reload" is left out.
		assertEquals(Arrays.asList("?", "help", "info", "version"), server.tabComplete(steve, "cregex "));
	}
}
