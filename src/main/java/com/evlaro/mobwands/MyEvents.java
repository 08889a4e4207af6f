/*
 * Handles the plugin's gameplay events: firing projectiles from wand items and selling wands from
 * the shop menu. Three interact handlers each run on a right click in the air and fire only when
 * the held item matches its wand exactly, checked by isWand. They then require the mobwands.*
 * permission and a passed Cooldown check, launch a projectile, and set a cooldown read from
 * config. InvenClick recognises the menu built by CustomInventory by its title, cancels every
 * click there, and for a clicked wand charges the configured price through the Vault economy. On
 * success it gives the player a wand item in the form the interact handlers accept.
 */
package com.evlaro.mobwands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LlamaSpit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MyEvents implements Listener {
	
	/**
	 * Used only for config reads: cooldown seconds and wand prices.
	 */
	private main plugin;

	public MyEvents(main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Matches on material, exact display name and an exact, ordered lore list, so colour codes
	 * count. A shop display copy carries an extra "Value" lore line and therefore never matches.
	 * Returns false for a null item or an item without meta.
	 */
	private static boolean isWand(ItemStack item, Material type, String name, String... lore) {
		if (item == null || item.getType() != type || !item.hasItemMeta()) {
			return false;
		}
		ItemMeta meta = item.getItemMeta();
		// List.equals needs the same length and order. For example, the GOLD "Fire Wand" shop item
		// has three lore lines against the two passed here, so it is rejected.
		return name.equals(meta.getDisplayName()) && meta.hasLore()
				&& Arrays.asList(lore).equals(meta.getLore());
	}
	
    /**
     * Every PlayerInteractEvent reaches all three wand handlers, and each one filters for its own
     * material and name.
     */
    @EventHandler
	public void stickWand(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Location loc = player.getLocation();
        // Read before the wand match, so it runs on every interact event. The same value is shown
        // to the player and passed to Cooldown.
        int dragonseconds = plugin.getConfig().getInt("dragonWandCooldown");
        ItemStack item = event.getItem();
        if ((event.getAction() == Action.RIGHT_CLICK_AIR) &&
        	isWand(item, Material.STICK, ChatColor.GOLD + "Dragon Wand",
        			ChatColor.RED + "Shoots A Dragon Fireball",
        			ChatColor.RED + "Explodes To Expose Area of Dragon Breath!")) {
    	// The event is cancelled only when permission is missing. A successful use leaves the
    	// event uncancelled.
    	if (player.hasPermission("mobwands.*")){
	    	// Returns without a message while the cooldown is active. Only the player is passed,
	    	// so no wand kind reaches Cooldown.
	    	if (!Cooldown.checkCooldown(event.getPlayer())) {
	    		return;
	        }
	        player.playEffect(loc, Effect.SMOKE, 1);
	        DragonFireball dragonfireball = player.launchProjectile(DragonFireball.class);
	        // The launched projectile is marked non-incendiary. The fire wand applies the same
	        // setting to its Fireball.
	        dragonfireball.setIsIncendiary(false);
	        event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "MobWands" 
	        + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.WHITE + "Used, please wait " + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + dragonseconds + ChatColor.WHITE + " seconds");
	        // Set after the launch and the message, so the next right click within the window is
	        // rejected by the check above.
	        Cooldown.setCooldown(event.getPlayer(), dragonseconds);
    	}
    	else
    	{
    		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
            		ChatColor.WHITE + "You do not have permission to use this wand");
    		event.setCancelled(true);
    		return;
    	}
        }
    }
    
	/**
	 * Same flow as stickWand, for a BLAZE_ROD named GOLD "Fire Wand", with the fire cooldown key.
	 */
	@EventHandler
	public void blazeWand(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Location loc = player.getLocation();
        int fireseconds = plugin.getConfig().getInt("fireWandCooldown");
        ItemStack item = event.getItem();
        if ((event.getAction() == Action.RIGHT_CLICK_AIR) &&
            isWand(item, Material.BLAZE_ROD, ChatColor.GOLD + "Fire Wand",
            		ChatColor.RED + "Shoots A Ghast Fireball",
            		ChatColor.RED + "Explodes To Inflict Damage Upon Enemies!")) {
        	if (player.hasPermission("mobwands.*")){
	        	if (!Cooldown.checkCooldown(event.getPlayer())) {
		    		return;
		        }
		        
		        player.playEffect(loc, Effect.SMOKE, 1);
		        Fireball fireball = player.launchProjectile(Fireball.class);
		        fireball.setIsIncendiary(false);
		        event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "MobWands"
		        + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.WHITE + "Used, please wait " + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + fireseconds + ChatColor.WHITE + " seconds");
		        Cooldown.setCooldown(event.getPlayer(), fireseconds);
        	}
        	else
        	{
        		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
                		ChatColor.WHITE + "You do not have permission to use this wand");
        		event.setCancelled(true);
        		return;
        	}
        }
    }
    
    /**
     * Same flow as stickWand, for a BONE named GOLD "Llama Wand". LlamaSpit is launched without
     * changing any settings.
     */
    @EventHandler
	public void llamaWand(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Location loc = player.getLocation();
        
        int llamaseconds = plugin.getConfig().getInt("llamaWandCooldown");
        ItemStack item = event.getItem();
        if ((event.getAction() == Action.RIGHT_CLICK_AIR) &&
        	isWand(item, Material.BONE, ChatColor.GOLD + "Llama Wand",
        			ChatColor.RED + "Shoots A Ball Of Llama Spit",
        			ChatColor.RED + "Damages Enemies At Short Range!")) {
        	if (player.hasPermission("mobwands.*")){
		        if (!Cooldown.checkCooldown(event.getPlayer())) {
		    		return;
		        }
		        player.playEffect(loc, Effect.SMOKE, 1);
		        player.launchProjectile(LlamaSpit.class);
		
		        event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "MobWands" 
		        + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.WHITE + "Used, please wait " + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + llamaseconds + ChatColor.WHITE + " seconds");
		        Cooldown.setCooldown(event.getPlayer(), llamaseconds);
        	}
        	else
        	{
        		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
                		ChatColor.WHITE + "You do not have permission to use this wand");
        		event.setCancelled(true);
        		return;
        	}
        }
    }
	
    /**
     * Buys a wand from the shop menu: it matches the view title, identifies the wand from the
     * clicked item's display name, checks permission, withdraws the price and then hands over the
     * item.
     */
    @EventHandler
    public void InvenClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        // Taken from main on each click. Prices are also read fresh here, from the same keys
        // CustomInventory shows.
        Economy econ = main.getEconomy();
        double llamacost = plugin.getConfig().getDouble("llamaWandPrice");
        double firecost = plugin.getConfig().getDouble("fireWandPrice");
        double dragoncost = plugin.getConfig().getDouble("dragonWandPrice");
 
        // Clicks on no item stop here, before the title comparison.
        if (item == null) {
           return;
        }
        // Must equal the title built in CustomInventory.newInventory character for character,
        // colour codes included.
        if (event.getView().getTitle().equals(ChatColor.LIGHT_PURPLE + "" + ChatColor.MAGIC + "GGGG     " + ChatColor.DARK_AQUA + "MobWand" + ChatColor.DARK_AQUA + " Shop!" +
        		ChatColor.LIGHT_PURPLE + "" + ChatColor.MAGIC + "     GGGG")) 
        {
           // Cancelled before the clicked-inventory checks, so while the shop is open the player
           // cannot move items in either inventory, including their own.
           event.setCancelled(true);
           if (event.getClickedInventory() == null) {
              return;
           }
           // Only slots in the shop row buy anything. Clicks in the player's own inventory stop
           // here after the cancel.
           if (event.getClickedInventory() != event.getView().getTopInventory()) {
              return;
           }
 
           // Shop items are recognised by their display name
           String displayName = item.getItemMeta().getDisplayName();
           // LIGHT_PURPLE is the shop copy's colour. The wand sold is renamed to GOLD below,
           // because that is the name stickWand checks for.
           if (displayName.equals(ChatColor.LIGHT_PURPLE + "Dragon Wand")) {
            	 player.closeInventory();
                 // The lore must match stickWand's isWand arguments exactly, or the purchased wand
                 // will never fire.
                 ItemStack dragonWand = new ItemStack(Material.STICK, 1);
                 ItemMeta meta = dragonWand.getItemMeta();
                 meta.setDisplayName(ChatColor.GOLD + "Dragon Wand");
                 List<String> lore = new ArrayList<String>();
            	 lore.add(ChatColor.RED + "Shoots A Dragon Fireball");
            	 lore.add(ChatColor.RED + "Explodes To Expose Area of Dragon Breath!");
            	 meta.setLore(lore);
            	 meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                 dragonWand.setItemMeta(meta);
                 // Permission is checked before any money is taken. The menu has already been
                 // closed above either way.
                 if (!(player.hasPermission("mobwands.*")))
                 {
                	 player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
                     		ChatColor.WHITE + "You do not have permission to use this wand");
             		 event.setCancelled(true);
             		 return;
                 }
                 // Charges the configured price. A failed transaction of any kind is reported as
                 // insufficient funds.
                 EconomyResponse response = econ.withdrawPlayer(player, dragoncost);
                 if(response.transactionSuccess())
                 {
                 	// addItem returns the stacks that did not fit. Each one is dropped at the
                 	// player's location, so a full inventory still receives the wand.
                 	player.getInventory().addItem(dragonWand).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                 	player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + 
                 	ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.GREEN + econ.format(response.amount) + " withdrawn.");
                 }
                 else
                 {
             		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" 
   	            	+ ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.RED + "Insufficient Funds!");
                 }
           } else if (displayName.equals(ChatColor.GOLD + "Fire Wand")) {
            	 // The shop copy and the wand sold share the GOLD "Fire Wand" name. The branch is
            	 // chosen by name only, while the interact handler tells them apart by lore.
            	 player.closeInventory();
            	 ItemStack fireWand = new ItemStack(Material.BLAZE_ROD, 1);
                 ItemMeta meta = fireWand.getItemMeta();
                 meta.setDisplayName(ChatColor.GOLD + "Fire Wand");
                 List<String> lore = new ArrayList<String>();
            	 lore.add(ChatColor.RED + "Shoots A Ghast Fireball");
            	 lore.add(ChatColor.RED + "Explodes To Inflict Damage Upon Enemies!");
            	 meta.setLore(lore);
            	 meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                 fireWand.setAmount(1);
                 fireWand.setItemMeta(meta);
                 if (!(player.hasPermission("mobwands.*")))
                 {
                	 player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
                     		ChatColor.WHITE + "You do not have permission to use this wand");
             		 event.setCancelled(true);
             		 return;
                 }
                 EconomyResponse response = econ.withdrawPlayer(player, firecost);
                 if(response.transactionSuccess())
                 {
                 	player.getInventory().addItem(fireWand).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));	
                 	player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + 
                 	ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.GREEN + econ.format(response.amount) + " withdrawn.");
                 }
                 else
                 {
             		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" 
   	            	+ ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.RED + "Insufficient Funds!");
                 }
           } else if (displayName.equals(ChatColor.AQUA + "Llama Wand")) {
            	 // The shop copy is AQUA, and the wand sold is renamed to GOLD to match llamaWand.
            	 player.closeInventory();
                 ItemStack llamaWand = new ItemStack(Material.BONE, 1);
                 ItemMeta meta = llamaWand.getItemMeta();
                 meta.setDisplayName(ChatColor.GOLD + "Llama Wand");
                 List<String> lore = new ArrayList<String>();
            	 lore.add(ChatColor.RED + "Shoots A Ball Of Llama Spit");
            	 lore.add(ChatColor.RED + "Damages Enemies At Short Range!");
            	 meta.setLore(lore);
            	 meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                 llamaWand.setItemMeta(meta);
                 if (!(player.hasPermission("mobwands.*")))
                 {
                	 player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + 
                     		ChatColor.WHITE + "You do not have permission to use this wand");
             		 event.setCancelled(true);
             		 return;
                 }
                 EconomyResponse response = econ.withdrawPlayer(player, llamacost);
                 if(response.transactionSuccess())
                 {
               		// Unlike the other two branches, the confirmation is sent before the item is
               		// added. The resulting state is the same.
               		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" + 
               		ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.GREEN + econ.format(response.amount) + " withdrawn.");
                 	player.getInventory().addItem(llamaWand).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
                 }
                 else
                 {
             		player.sendMessage(ChatColor.DARK_AQUA + "MobWands" 
   	            	+ ChatColor.LIGHT_PURPLE + ChatColor.BOLD + " >>> " + ChatColor.RED + "Insufficient Funds!");
                 }
           } else {
                 // Filler panes and any other item end here, with the click already cancelled.
                 return;
           }
        }
     }
}
