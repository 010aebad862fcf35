/*
 * Handles the /advancedlogfiles command for players only. Console senders get an error line.
 * Players without the configured permission get the configured no-permission message. Permitted
 * players must give exactly one argument, reload or copyconfig (any letter case), and anything
 * else gets the wrong-arguments message.
 */
package alf.commands;

import alf.main.AdvancedLogFiles;
import alf.util.Methods;
import alf.util.Values;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAdvancedLogFiles implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Values v = new Values();
		Methods m = new Methods();
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission(AdvancedLogFiles.instance.getConfig().getString("permissions.command_advancedlogfiles"))) {
				
				if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("reload")) {
						
						m.performPluginReload(p);
						
					} else if(args[0].equalsIgnoreCase("copyconfig")) {
						
						m.createConfigCopy(p);
						
					} else { m.sendWrongArgsMessage(p); }
					
				} else { m.sendWrongArgsMessage(p); }
				
			} else { p.sendMessage(m.colorize(AdvancedLogFiles.instance.getConfig().getString("messages.command_no_permission"))); }
			
		} else { m.sendConsoleMessage(v.STRING_PREFIX + "§cYou have to be a player to be able to execute /advancedlogfiles", true); }
		// Every branch returns true because each one has already replied, so Bukkit does not also
		// print the plugin.yml usage text.
		return true;
	}
}
