/*
 * Builds the wand shop as a one-row chest menu and opens it for a player. Each call creates a
 * fresh inventory, reads the three wand prices from the plugin config, and places one display item
 * per wand between black glass filler panes. The shop items only show a wand; the purchase itself
 * happens in MyEvents.InvenClick, which recognises this menu by its exact title and each item by
 * its coloured display name.
 */
package com.evlaro.mobwands;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class CustomInventory implements Listener {
	 
    /**
     * Fetched once in the constructor and used for the server, to create the inventory, and for
     * the config, to read prices.
     */
    private Plugin plugin;
 
    public CustomInventory() {
        this.plugin = main.getPlugin(main.class);
    }
 
    public void newInventory(Player player) {
 
       // A null holder with 9 slots gives a single-row menu. MyEvents.InvenClick rebuilds this
       // exact title string to detect clicks in the shop, so any change here must be made there as
       // well.
       Inventory inventory = plugin.getServer().createInventory(null, 9, ChatColor.LIGHT_PURPLE + "" + ChatColor.MAGIC + "GGGG     " + ChatColor.DARK_AQUA + "MobWand" + ChatColor.DARK_AQUA + " Shop!" +
    		   ChatColor.LIGHT_PURPLE + "" + ChatColor.MAGIC + "     GGGG");
       // Prices are read on every call, so config changes show up the next time the shop is
       // opened.
       double llamaCost = plugin.getConfig().getDouble("llamaWandPrice");
       double fireCost = plugin.getConfig().getDouble("fireWandPrice");
       double dragonCost = plugin.getConfig().getDouble("dragonWandPrice");
        
       // Filler pane for unused slots. A click on it reaches the final else in InvenClick, which
       // does nothing further because the click is already cancelled.
       ItemStack empty = new ItemStack(Material.BLACK_STAINED_GLASS_PANE, 1);
       ItemMeta emptyMeta = empty.getItemMeta();
       emptyMeta.setDisplayName(ChatColor.GOLD + "VOID");
       empty.setItemMeta(emptyMeta);
       
       ItemStack dragonWandShop = new ItemStack(Material.STICK, 1);
       ItemMeta dmeta = dragonWandShop.getItemMeta();
       // The LIGHT_PURPLE name marks this as the shop copy. InvenClick keys on it, while the wand
       // actually sold is named in GOLD.
       dmeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Dragon Wand");
       List<String> dlore = new ArrayList<String>();
	   dlore.add(ChatColor.RED + "Shoots A Dragon Fireball");
	   dlore.add(ChatColor.RED + "Explodes To Expose Area of Dragon Breath!");
	   // The double is appended as is, so a price of 250 shows as "Value: $250.0". This third lore
	   // line also keeps the shop item from passing the two-line lore check in MyEvents.isWand.
	   dlore.add(ChatColor.GREEN + "Value: " + "$" + dragonCost);
	   dmeta.setLore(dlore);
       dragonWandShop.setItemMeta(dmeta);
       
       ItemStack fireWandShop = new ItemStack(Material.BLAZE_ROD, 1);
       ItemMeta fmeta = fireWandShop.getItemMeta();
       fmeta.setDisplayName(ChatColor.GOLD + "Fire Wand");
       List<String> flore = new ArrayList<String>();
	   flore.add(ChatColor.RED + "Shoots A Ghast Fireball");
	   flore.add(ChatColor.RED + "Explodes To Inflict Damage Upon Enemies!");
	   flore.add(ChatColor.GREEN + "Value: " + "$" + fireCost);
	   fmeta.setLore(flore);
       fireWandShop.setItemMeta(fmeta);
       
       ItemStack llamaWandShop = new ItemStack(Material.BONE, 1);
       ItemMeta lmeta = llamaWandShop.getItemMeta();
       lmeta.setDisplayName(ChatColor.AQUA + "Llama Wand");
       List<String> llore = new ArrayList<String>();
	   llore.add(ChatColor.RED + "Shoots A Ball Of Llama Spit");
	   llore.add(ChatColor.RED + "Damages Enemies At Short Range!");
	   llore.add(ChatColor.GREEN + "Value: " + "$" + llamaCost);
	   lmeta.setLore(llore);
       llamaWandShop.setItemMeta(lmeta);
 
       // Layout: llama in slot 2, fire in slot 4, dragon in slot 6, and filler in the other six
       // slots.
       inventory.setItem(0, empty);
       inventory.setItem(1, empty);
       inventory.setItem(2, llamaWandShop);
       inventory.setItem(3, empty);
       inventory.setItem(4, fireWandShop);
       inventory.setItem(5, empty);
       inventory.setItem(6, dragonWandShop);
       inventory.setItem(7, empty);
       inventory.setItem(8, empty);
       player.openInventory(inventory);
 
    }
 
}
