/*
 * Logs each player leaving, with the world and block coordinates of the last position. The entry
 * goes to the shared log and the player's own log, unless the player has the bypass permission.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		
		// The player object is still usable here, so name, UUID and location reflect the moment of
		// leaving.
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_quit");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%playerworld%", p.getWorld().getName());
		// Coordinates are floored by getBlockX/Y/Z, so x -12.4 is written as -13.
		message = message.replace("%playerx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playery%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerz%", String.valueOf(p.getLocation().getBlockZ()));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// PlayerQuitEvent cannot be cancelled, so each quit that passes the bypass check is always
		// written.
		l.writeToLog(message);
		playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
		
	}
}
