/*
 * Logs each player join with the world and block coordinates where the player appears. The entry
 * goes to the shared log and the player's own log, unless the player has the bypass permission.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		
		Player p = event.getPlayer();
		
		// The bypass check runs on the joining player, so staff holding the permission leave no
		// join entry at all.
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_join");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%playerworld%", p.getWorld().getName());
		// getBlockX/Y/Z floor the location, so a spawn at 0.5, 64.0, -0.5 is written as 0, 64, -1.
		message = message.replace("%playerx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playery%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerz%", String.valueOf(p.getLocation().getBlockZ()));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// PlayerJoinEvent cannot be cancelled, so there is no cancel check and every non-bypassed
		// join is written.
		l.writeToLog(message);
		playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
		
	}
}
