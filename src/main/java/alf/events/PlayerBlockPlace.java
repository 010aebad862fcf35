/*
 * Fills the configured block-place template for each placed block and writes it to the shared log
 * and, prefixed with "[date] ", to the placer's own log. Players with the bypass permission are
 * skipped first.
 */
package alf.events;

import alf.main.AdvancedLogFiles;
import alf.util.Log;
import alf.util.PlayerLog;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockPlace implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		
		Player p = event.getPlayer();
		 
		if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.general_bypass_log"))) { return; }
		
		Log l = new Log();
		PlayerLog playerl = new PlayerLog();
		// The template key must exist in the config, because the replace calls below run on
		// whatever getString returns.
		String message = AdvancedLogFiles.instance.getConfig().getString("log_formatting.player_blockplace");
		
		message = message.replace("%player%", p.getName());
		message = message.replace("%playeruuid%", p.getUniqueId().toString());
		// %block% is the placed block's material name, so "%player% placed %block% in
		// %blockworld%" yields "Steve placed DIRT in world".
		message = message.replace("%block%", event.getBlock().getType().toString());
		message = message.replace("%blockworld%", event.getBlock().getLocation().getWorld().getName());
		message = message.replace("%blockx%", String.valueOf(event.getBlock().getX()));
		message = message.replace("%blocky%", String.valueOf(event.getBlock().getY()));
		message = message.replace("%blockz%", String.valueOf(event.getBlock().getZ()));
		message = message.replace("%localtime%", l.getLocalTime());
		
		// Cancelled placements are left out of both logs.
		if(!event.isCancelled()) {
			
			l.writeToLog(message);
			playerl.writeToLog("[" + l.getCorrectDate() + "] " + message, p);
			
		}
	}
}
