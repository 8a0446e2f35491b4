/*
 * Helpers for naming Bukkit item stacks: createItem builds a stack and passes it to updateMeta,
 * which sets display name and lore after translating '&' color codes.
 */
package valrolin.customregex.utils;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtils {
    public static boolean hasName(ItemStack item, String name) {
        // The comparison is exact, so for items built here the name must already hold translated
        // color codes, not '&' codes.
        if(item.hasItemMeta()
                && item.getItemMeta().hasDisplayName()
                && item.getItemMeta().getDisplayName().equals(name)) return true;

        return false;
    }

    public static ItemStack createItem(Material material, int amount, short data, String name, List<String> lore) {
        ItemStack item = new ItemStack(material, amount, data);
        updateMeta(item, name, lore);

        return item;
    }

    public static void updateMeta(ItemStack item, String name, List<String> lore) {
        if(item == null) return;

        ItemMeta meta = item.getItemMeta();

        // A null name or lore leaves that part of the meta unchanged; each lore line is translated
        // on its own.
        if(name != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        if(lore != null) meta.setLore(lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList()));

        item.setItemMeta(meta);
    }
}
