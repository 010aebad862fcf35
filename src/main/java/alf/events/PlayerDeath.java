/*
 * Logs each player death with the world and block coordinates where it happened. The entry goes to
 * the shared log and the player's own log, and players with the bypass permission are skipped.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		
		Player p = event.getEntity();
		
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_death");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%localtime%", l.getLocalTime());
		// Position comes from the dead player's location. getBlockX/Y/Z floor the values, so x
		// 10.7 gives 10 and x -0.3 gives -1.
		message = message.replace("%playerdeathworld%", p.getLocation().getWorld().getName());
		message = message.replace("%playerdeathx%", String.valueOf(p.getLocation().getBlockX()));
		message = message.replace("%playerdeathy%", String.valueOf(p.getLocation().getBlockY()));
		message = message.replace("%playerdeathz%", String.valueOf(p.getLocation().getBlockZ()));
		
		// PlayerDeathEvent cannot be cancelled in Bukkit, so every death that passes the bypass
		// check is written.
		l.writeToLog(message);
		playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
		
	}
}
