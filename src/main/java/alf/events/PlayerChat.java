/*
 * Writes each chat message through the configured player_chat template to the shared log and the
 * player's own log. This is skipped when the player has the bypass permission or the event is
 * cancelled.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_chat");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%localtime%", l.getLocalTime());
		// The chat text goes in last, so a placeholder a player types, such as "%player%", stays
		// literal and is not expanded.
		message = message.replace("%playermessage%", event.getMessage());
		
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
