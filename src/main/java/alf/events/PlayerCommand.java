/*
 * Logs each command a player sends, using the configured player_command template, to the shared
 * log and to that player's own log. Players with the bypass permission and cancelled commands are
 * skipped.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommand implements Listener {
	
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
		
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_command");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%localtime%", l.getLocalTime());
		// getMessage is the whole typed line with its slash and arguments, such as "/home base".
		// It goes in last, so placeholders typed inside it stay literal.
		message = message.replace("%playercommand%", event.getMessage());
		
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
