/*
 * Logs each teleport with the start and target positions and a reason derived from the event
 * cause. The filled player_teleport template goes to the shared log and the player's own log.
 * Players with the bypass permission and cancelled teleports are skipped.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.Methods;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerTeleport implements Listener {
	
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		
		Player p = event.getPlayer();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		Methods m = new Methods();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_teleport");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		// The teleport has not happened yet when the event fires, so the player's current location
		// is the starting point.
		message = message.replace("%playerworld%", p.getWorld().getName());
		message = message.replace("%playerx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playery%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerz%", String.valueOf(p.getLocation().getBlockZ()));
		// The %new*% values come from getTo, the target. A move from 0, 64, 0 to 100.6, 70, -20.2
		// fills %newx% 100, %newy% 70 and %newz% -21.
		message = message.replace("%newworld%", event.getTo().getWorld().getName());
		message = message.replace("%newx%", String.valueOf(event.getTo().getBlockX()));
		message = message.replace("%newy%", String.valueOf(event.getTo().getBlockY()));
		message = message.replace("%newz%", String.valueOf(event.getTo().getBlockZ()));
		// The cause enum goes through Methods.getTeleportReason to produce the %reason% text.
		message = message.replace("%reason%", m.getTeleportReason(event.getCause()));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// A cancelled teleport leaves the player where they were, so nothing is logged for it.
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
