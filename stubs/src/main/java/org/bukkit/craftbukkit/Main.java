// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

/**
 * The console start: run in the server folder, it enables each jar in plugins/, then reads standard input
 * a line at a time: "NAME: text" is player NAME chatting or, with a slash, running a command (a line that
 * ends in a tab prints the completions instead); "op NAME" makes NAME an operator; any other line is a
 * console command.
 */
public class Main {

	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+): (.*)");

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader()));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(server, line);
			} catch (RuntimeException ex) {
				ex.printStackTrace(System.out);
			}
		}
	}

	private static void handle(CraftServer server, String line) {
		Matcher matcher = PLAYER_LINE.matcher(line);
		if (line.startsWith("op ")) {
			server.join(line.substring(3).trim()).setOp(true);
		} else if (!matcher.matches()) {
			server.dispatchCommand(server.getConsoleSender(), line);
		} else {
			Player player = server.join(matcher.group(1));
			String text = matcher.group(2);
			if (!text.startsWith("/"))
				server.chat(player, text);
			else if (text.endsWith("\t"))
				player.sendMessage("Tab completions: " + server.tabComplete(player, text.substring(1, text.length() - 1)));
			else
				server.dispatchCommand(player, text.substring(1));
		}
	}
}
