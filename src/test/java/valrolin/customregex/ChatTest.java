/*
 * Checks, from the printed lines, how entries of config.yml rewrite, hide or turn chat into
 * commands. Each test writes a config through enable, then chats as Steve, a plain player, or
 * Alex, an operator; a line such as "[Alex] <Steve> x" is Steve's chat as Alex got it.
 */
package valrolin.customregex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class ChatTest extends ServerTest {

	@Test
	public void replaceEntriesRewriteChatInFileOrder() throws Exception {
		// Entry b is listed first, so "a cat" becomes "a dog" and then entry a makes it "a bird";
		// in key order, a would find no "dog" and the result would be "a dog".
		enable("replace:", "  b:", "    regex: 'cat'", "    replacement: 'dog'", "  a:", "    regex: 'dog'", "    replacement: 'bird'");
		server.chat(steve, "a cat");
		String printed = printed();
		assertTrue(printed.contains("[Steve] <Steve> a bird"));
		assertTrue(printed.contains("[Alex] <Steve> a bird"));
	}

	@Test
	public void mustMatchAndPermissionLeaveOtherChatAlone() throws Exception {
		enable("replace:", "  a:", "    regex: 'hi'", "    replacement: 'hello'", "    must_match: true",
				"  b:", "    regex: 'cat'", "    replacement: 'dog'", "    permission: valrolin.customregex.reload");
		server.chat(steve, "hi");
		// must_match leaves this line alone because 'hi' matches only part of it, and b skips
		// Steve, who lacks its permission, so the whole line stays as typed.
		server.chat(steve, "hi there cat");
		server.chat(alex, "cat");
		String printed = printed();
		assertTrue(printed.contains("[Alex] <Steve> hello"));
		assertTrue(printed.contains("[Alex] <Steve> hi there cat"));
		assertTrue(printed.contains("[Steve] <Alex> dog"));
	}

	@Test
	public void silentReplaceHidesTheRewriteFromTheSender() throws Exception {
		enable("replace:", "  a:", "    regex: 'cat'", "    replacement: 'dog'", "    silent_replace: true");
		List<AsyncPlayerChatEvent> events = new ArrayList<>();
		// Registered after enable, so in the stub's registration order it sees each chat event
		// after any handler the plug-in registered when it was enabled.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onChat(AsyncPlayerChatEvent event) {
				events.add(event);
			}
		}, null);
		server.chat(steve, "cat");
		String printed = printed();
		assertTrue(printed.contains("[Alex] <Steve> dog"));
		assertFalse(printed.contains("[Steve] <Steve> dog"));
		assertTrue(printed.contains("[Steve] <Steve> cat"));
		// Two chat events reach the listener; the first carries the unchanged text to the sender
		// alone.
		assertEquals(2, events.size());
		assertEquals("cat", events.get(0).getMessage());
		assertEquals(Collections.singleton(steve), events.get(0).getRecipients());
	}

	@Test
	public void matchingChatRunsTheEntrysCommands() throws Exception {
		// For "!info nothing", $1 is "info" and $2 is "nothing": the first command runs as Steve,
		// and the second, which has no is_player, runs as the console, which answers the unknown
		// word.
		enable("commands:", "  a:", "    regex: '!(\\w+) (\\w+)'", "    commands:", "      - command: 'cregex $1'", "        is_player: true",
				"      - command: 'cregex $2'");
		server.chat(steve, "!info nothing");
		String printed = printed();
		assertTrue(printed.contains("[Steve] Version: 0.1.0"));
		assertTrue(printed.contains("[console] [CustomRegex] - Unknown Command..."));
		// No "<Steve>" line is printed, so the matched chat itself is not delivered.
		assertFalse(printed.contains("<Steve>"));
	}

	@Test
	public void cancelChatAndPermissionOfACommandEntry() throws Exception {
		enable("commands:", "  a:", "    regex: '!info'", "    cancel_chat: false", "    permission: valrolin.customregex.reload",
				"    commands:", "      - command: 'cregex info'");
		// Steve lacks the entry's permission, so no command runs, and cancel_chat false lets his
		// chat through.
		server.chat(steve, "!info");
		String printed = printed();
		assertTrue(printed.contains("[Alex] <Steve> !info"));
		assertFalse(printed.contains("Version"));
		server.chat(alex, "!info");
		assertTrue(printed().contains("[console] Version: 0.1.0"));
	}
}
