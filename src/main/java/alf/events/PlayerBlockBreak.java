/*
 * Fills the configured block-break template for each broken block. The result goes to the shared
 * log and, prefixed with "[date] ", to the breaking player's own log. Players with the configured
 * bypass permission are skipped before any message is built.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBlockBreak implements Listener {
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		
		Player p = event.getPlayer();
		 
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_blockbreak");
		
		// Each replace swaps every literal occurrence, and %player% cannot match inside
		// %playeruuid%, so the order is harmless. Example: "%player% broke %block% at %blockx%"
		// becomes "Steve broke STONE at 10".
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		message = message.replace("%block%", event.getBlock().getType().toString());
		message = message.replace("%blockworld%", event.getBlock().getLocation().getWorld().getName());
		message = message.replace("%blockx%", String.valueOf(event.getBlock().getX()));
		message = message.replace("%blocky%", String.valueOf(event.getBlock().getY()));
		message = message.replace("%blockz%", String.valueOf(event.getBlock().getZ()));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// The message is built even for a cancelled break, but only a break that still stands is
		// written.
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
