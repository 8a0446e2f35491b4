/*
 * Static helpers shared by the plugin: color-code translation, case-insensitive and plain
 * membership tests, enum and integer parsing that return null on failure, sender checks that
 * message the sender when they fail, stream reading, and creating a world from a copied template
 * folder.
 */
package valrolin.customregex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class Utils {
	
	public static final Random RANDOM = new Random();

	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static boolean equalsNoCase(String text, String... args) {
		List<String> arguments = new ArrayList<>(Arrays.asList(args));
		arguments = arguments.stream().map(String::toLowerCase).collect(Collectors.toList());

		// Both sides are lowercased, so "Reload" matches an argument "RELOAD".
		if (arguments.contains(text.toLowerCase()))
			return true;

		return false;
	}

	public static boolean equals(Object obj1, Object... args) {
		List<Object> arguments = new ArrayList<>(Arrays.asList(args));

		// List.contains uses equals, so a null obj1 matches only when some argument is null.
		if (arguments.contains(obj1))
			return true;

		return false;
	}

	public static Enum<?> valueOf(Enum<?> enumType, String name) {
		try {
			// Looks the name up in the enum type of the given constant; an unknown name gives null
			// instead of throwing.
			return Enum.valueOf(enumType.getDeclaringClass(), name);
		} catch (Exception ex) {
			return null;
		}
	}

	public static boolean isPlayer(CommandSender sender) {
		if (sender instanceof Player)
			return true;

		sender.sendMessage(Utils.color("&cOnly players can use this command!"));
		return false;
	}

	public static boolean hasPerm(CommandSender sender, String permission) {
		if (sender.hasPermission(permission))
			return true;

		sender.sendMessage(Utils.color("&cYou don't have permission!"));
		return false;
	}

	public static String readStream(InputStream stream) {
		try {
			String currentLine = null;
			StringBuilder result = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

			// Every line, the last included, gets a "\n", so original line endings are normalised.
			while ((currentLine = reader.readLine()) != null)
				result.append(currentLine + "\n");

			reader.close();
			return result.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static Integer isInt(String text) {
		try {
			// Gives null instead of throwing for text that is not a plain integer, such as "1.5"
			// or null.
			return Integer.parseInt(text);
		} catch (Exception ex) {
			return null;
		}
	}

	public static World createNewWorld(WorldCreator worldCreator, File original, File directory) {
		try {
			CraftServer server = ((CraftServer) Bukkit.getServer());

			if(!original.exists()) original.mkdirs();
			if(!directory.exists()) directory.mkdirs();

			// The template lands as a subfolder of directory and is then renamed to the world
			// name; deleting uid.dat lets the server assign the copy its own world id instead of
			// the template's.
			FileUtils.copyDirectoryToDirectory(original, directory);

			File toRename = new File(directory, original.getName());
			File toRenameTo = new File(directory, worldCreator.name());

			FileUtils.moveDirectory(toRename, toRenameTo);
			new File(toRenameTo, "uid.dat").delete();

			// Temporarily point the server's world container at the target directory
			Field container = CraftServer.class.getDeclaredField("container");
			container.setAccessible(true);
			container.set(server, directory);

			World world = server.createWorld(worldCreator);
			// Points the container back at the working directory once the world has been created.
			container.set(server, new File("."));

			return world;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
