package valrolin.customregex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

/** Starts a stand-in server in target/server for each test, with no plugins/ folder, and records what it prints. */
public abstract class ServerTest {

	protected CraftServer server;
	protected Player steve, alex; // alex is an operator
	protected final File configFile = new File(Main.DATA_FOLDER, "config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void startServer() throws Exception {
		// Each test starts with no plugins/ folder, so nothing an earlier test wrote there is
		// read.
		FileUtils.deleteDirectory(new File("plugins"));
		stdout = System.out;
		// The stub servers print everything to standard output. Autoflush puts each line in the
		// buffer at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer();
		// Set before players join or the plug-in loads, since code reaches the server through
		// Bukkit.
		Bukkit.setServer(server);
		steve = server.join("Steve");
		alex = server.join("Alex");
		// In the stub an operator holds every permission.
		alex.setOp(true);
	}

	@After
	public void restoreOut() {
		// Without this, later tests would print into a buffer no one reads.
		System.setOut(stdout);
	}

	/** Enables the plug-in as the console start does; a config, if given, is written first. */
	protected void enable(String... configLines) throws Exception {
		if (configLines.length > 0) FileUtils.writeStringToFile(configFile, String.join("\n", configLines), "UTF-8");
		server.loadPlugin(getClass().getClassLoader());
	}

	/** What was printed since the last call, without colours. */
	protected String printed() throws Exception {
		// Colour codes are stripped, so the assertions compare plain text.
		String result = ChatColor.stripColor(out.toString("UTF-8"));
		out.reset();
		return result;
	}
}
