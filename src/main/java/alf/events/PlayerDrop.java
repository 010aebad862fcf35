/*
 * Logs each item a player drops, including the player's position and the item's type, amount,
 * durability and enchantments. The filled player_itemdrop template goes to the shared log and the
 * player's own log. Players with the bypass permission are skipped before anything is built, and
 * cancelled drops are not written.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.Methods;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop implements Listener {
	
	@EventHandler
	public void onPlayerItemDrop(PlayerDropItemEvent event) {
		
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Methods m = new Methods();
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_itemdrop");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		// These placeholders take the dropping player's position, floored to whole blocks, not the
		// position of the dropped item entity.
		message = message.replace("%playerworld%", p.getWorld().getName());
		message = message.replace("%playerx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playery%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerz%", String.valueOf(p.getLocation().getBlockZ()));
		// Item fields are read from the dropped entity's ItemStack. Dropping 16 cobblestone gives
		// %itemname% COBBLESTONE and %itemamount% 16.
		message = message.replace("%itemname%", String.valueOf(event.getItemDrop().getItemStack().getType()));
		message = message.replace("%itemamount%", String.valueOf(event.getItemDrop().getItemStack().getAmount()));
		message = message.replace("%itemdurability%", String.valueOf(event.getItemDrop().getItemStack().getDurability()));
		// String.valueOf turns a null result from getEnchantments into the text "null" instead of
		// throwing.
		message = message.replace("%itemenchantments%", String.valueOf(m.getEnchantments(event.getItemDrop().getItemStack())));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// The message is built first either way, but only a drop that actually happens is logged.
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
