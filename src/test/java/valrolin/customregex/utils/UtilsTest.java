/*
 * Calls the item, world-copy and Archive helpers directly, against the stub classes and files
 * under the working directory.
 */
package valrolin.customregex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import valrolin.customregex.ServerTest;

public class UtilsTest extends ServerTest {

	@Test
	public void itemsGetColouredNamesAndLore() {
		// '&' colour codes become '§' in the name and lore; "two" has no code and stays as it is.
		ItemStack item = ItemUtils.createItem(Material.PAPER, 1, (short) 0, "&aNote", Arrays.asList("&7one", "two"));
		assertTrue(ItemUtils.hasName(item, "\u00a7aNote"));
		assertEquals(Arrays.asList("\u00a77one", "two"), item.getItemMeta().getLore());

		// A null lore keeps the two lines set above, while the name is replaced.
		ItemUtils.updateMeta(item, "&bLetter", null);
		assertTrue(ItemUtils.hasName(item, "\u00a7bLetter"));
		assertEquals(2, item.getItemMeta().getLore().size());
		assertFalse(ItemUtils.hasName(new ItemStack(Material.PAPER, 1, (short) 0), "\u00a7bLetter"));
	}

	@Test
	public void createNewWorldCopiesTheTemplateUnderTheWorldsName() throws Exception {
		File template = new File("templates/island"), worlds = new File("plugins/worlds");
		FileUtils.deleteDirectory(template);
		FileUtils.writeStringToFile(new File(template, "level.dat"), "level", "UTF-8");
		FileUtils.writeStringToFile(new File(template, "uid.dat"), "uid", "UTF-8");

		// The copy leaves out uid.dat and keeps the template whole; the world container still
		// reads "." afterwards, although the world sits under worlds.
		World world = Utils.createNewWorld(new WorldCreator("island_1"), template, worlds);
		assertEquals(new File(worlds, "island_1"), world.getWorldFolder());
		assertTrue(new File(worlds, "island_1/level.dat").exists());
		assertFalse(new File(worlds, "island_1/uid.dat").exists());
		assertTrue(new File(template, "uid.dat").exists());
		assertEquals(new File("."), server.getWorldContainer());

		FileUtils.writeStringToFile(new File(worlds, "island_1/uid.dat"), "uid", "UTF-8");
		// A world folder that already exists gives null, and its files are left in place.
		assertNull(Utils.createNewWorld(new WorldCreator("island_1"), template, worlds));
		assertTrue(new File(worlds, "island_1/uid.dat").exists());
	}

	@Test
	public void archiveMakesAFileOrAFolderWithItsParents() {
		// true makes a file and false a folder, creating any missing parents; ServerTest wipes
		// plugins/ before each test.
		assertTrue(new Archive("plugins/a/b/file.txt", true).isFile());
		assertTrue(new Archive("plugins/c/d", false).isDirectory());
	}
}
