/*
 * Logs each item a player picks up, with the player's position and the item's type, amount,
 * durability and enchantments. The filled player_itempickup template goes to the shared log and
 * the player's own log. Players with the bypass permission and cancelled pickups are skipped.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.Methods;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickup implements Listener {
	
	@EventHandler
	public void onPlayerPickup(PlayerPickupItemEvent event) {
		
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Methods m = new Methods();
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_itempickup");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		// The position is the player's own, floored to blocks, not the position of the item entity
		// being collected.
		message = message.replace("%playerworld%", p.getWorld().getName());
		message = message.replace("%playerx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playery%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerz%", String.valueOf(p.getLocation().getBlockZ()));
		// getItem is the ground Item entity, and its ItemStack gives the details. Picking up 3
		// arrows gives %itemname% ARROW and %itemamount% 3.
		message = message.replace("%itemname%", String.valueOf(event.getItem().getItemStack().getType()));
		message = message.replace("%itemamount%", String.valueOf(event.getItem().getItemStack().getAmount()));
		message = message.replace("%itemdurability%", String.valueOf(event.getItem().getItemStack().getDurability()));
		// A null enchantment result becomes the text "null" through String.valueOf rather than an
		// exception.
		message = message.replace("%itemenchantments%", String.valueOf(m.getEnchantments(event.getItem().getItemStack())));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// A cancelled pickup leaves the item on the ground, so no entry is written for it.
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
