/*
 * Shared helpers that read the running plugin's config through the static plugin instance. They
 * cover console output gated by the debug and color settings, player replies for the reload and
 * copy commands, centering of chat lines by estimated pixel width, and readable names for teleport
 * causes and item enchantments. checkValue and loadConfig are the small hooks the enable sequence
 * uses to pick listeners and save the default config. Each caller builds its own instance, and
 * each instance holds its own Values.
 */
package alf.util;

import alf.main.AdvancedLogFiles;

import com.google.common.io.Files;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class Methods {

	Values v = new Values();
	
	/**
	 * Creates a copy of the config file with the name of "config_copy.yml".
	 */
	public void createConfigCopy(Player p) {
		try {
			Files.copy(v.FILE_CONFIG, v.FILE_CONFIG_COPY);
			// The success text comes from messages.command_copyconfig and accepts & color codes
			// through colorize.
			p.sendMessage(colorize(AdvancedLogFiles.instance.getConfig().getString("messages.command_copyconfig")));
		}
		catch (IOException e) {
			sendConsoleMessage(v.STRING_PREFIX + "§cThere was an error when copying §4config.yml " +
							   "§cto §4config_copy.yml", true);
			p.sendMessage(v.STRING_PREFIX + "§cThere was an error when copying §4config.yml §cto §4config_copy.yml" + 
						  "§c\nCheck the console for more information.");
			e.printStackTrace();
		}
	}
	
	public void performPluginReload(Player p) {
		try {
			// Rereads config.yml from disk, so the reply below and later getConfig calls see the
			// new values.
			AdvancedLogFiles.instance.reloadConfig();
			FileConfiguration config = AdvancedLogFiles.instance.getConfig();
			p.sendMessage(colorize(config.getString("messages.command_reload")));
		}
		catch (Exception e) {
			sendConsoleMessage(v.STRING_PREFIX + "§cThere was an error when reloading the configuration file(s)", true);
			p.sendMessage(v.STRING_PREFIX + "§cThere was an error when reloading the configuration file(s)..." + 
						  "\nCheck the console for more information.");
			e.printStackTrace();
		}
	}
	
	public String colorize(String message) {
		return (ChatColor.translateAlternateColorCodes('&', message));
	}
	
	/**
	 * Prints a centered help block that lists the reload and copyconfig subcommands and the plugin
	 * version.
	 */
	public void sendWrongArgsMessage(Player p) {
		sendCenteredMessage(p, "§8§m---§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m---");
		sendCenteredMessage(p, "§eAdvancedLogFiles §7- §bby Ardwyn");
		sendCenteredMessage(p, "§8[§bVersion: §a" + AdvancedLogFiles.instance.getDescription().getVersion() + "§8]");
		sendCenteredMessage(p, "");
		sendCenteredMessage(p, "§7- §6/alm reload §7» §6Reloads the configuration file(s)");
		sendCenteredMessage(p, "§7- §6/alm copyconfig §7» §6Makes a copy of your config.yml");
		sendCenteredMessage(p, "§8§m---§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m-----§7§m-----§8§m---");
	}
	
	public void sendCenteredMessage(Player p, String message) {
		// Null or empty input sends a blank line and skips measuring.
		if (message == null || message.equals("")) {
			p.sendMessage("");
			return;
		}
		
		message = ChatColor.translateAlternateColorCodes('&', message);
		
		// Estimates the width in pixels. A § marks the next char as a format code, which is not
		// measured: l or L turns bold on and any other code turns it off. Each other char adds its
		// regular or bold width from DefaultFontInfo, plus 1 for the gap.
		int messagePxSize = 0;
		boolean previousCode = false;
		boolean isBold = false;
		for (char c : message.toCharArray()) {
			if (c == '§') {
				previousCode = true;
			} else {
				if (previousCode == true) {
					previousCode = false;
					if (c == 'l' || c == 'L') {
						isBold = true;
					} else {
						isBold = false;
					}
				} else {
					DefaultFontInfo dFI = DefaultFontInfo.getDefaultFontInfo(c);
					messagePxSize += isBold ? dFI.getBoldLength() : dFI.getLength();
					messagePxSize++;
				}
			}
		}
		// Pads with spaces until half the width is offset from CENTER_PX. Example: a 100 px
		// message gives 50, so toCompensate is 104 and the loop appends ceil(104 / spaceLength)
		// spaces. A message wider than twice CENTER_PX gives a negative value and no padding.
		int halvedMessageSize = messagePxSize / 2;
		int toCompensate = v.CENTER_PX - halvedMessageSize;
		int spaceLength = DefaultFontInfo.SPACE.getLength() + 1;
		
		StringBuilder sb = new StringBuilder();
		for (int compensated = 0; compensated < toCompensate; compensated += spaceLength) {
			sb.append(" ");
		}
		
		p.sendMessage(sb.toString() + message);
	}
	
	/**
	 * Can send forced and non-forced messages to the console.
	 * 
	 * Forced messages are always sent.
	 * Non-forced messages are only sent if "enable_debug_messages" is set to true in the config file.
	 */
	public void sendConsoleMessage(String message, boolean forced) {
		ConsoleCommandSender ccs = Bukkit.getConsoleSender();
		
		// forced is true: send the message unconditionally
		if (forced) {
			// With use_console_colors off, the color codes §1 to §9 and §a to §f are removed
			// before sending.
			if (AdvancedLogFiles.instance.getConfig().getBoolean("use_console_colors")) {
				ccs.sendMessage(message);
			}
			else {
				message = message.replace("§a", "").replace("§b", "").replace("§c", "")
					   .replace("§d", "").replace("§e", "").replace("§f", "")
					   .replace("§1", "").replace("§2", "").replace("§3", "")
					   .replace("§4", "").replace("§5", "").replace("§6", "")
					   .replace("§7", "").replace("§8", "").replace("§9", "");
				ccs.sendMessage(message);
			}
		}
		// forced is false: send the message if debug messages are enabled
		else {
			if (AdvancedLogFiles.instance.getConfig().getBoolean("enable_debug_messages")) {
				if (AdvancedLogFiles.instance.getConfig().getBoolean("use_console_colors")) {
					ccs.sendMessage(message);
				}
				else {
					message = message.replace("§a", "").replace("§b", "").replace("§c", "")
						   .replace("§d", "").replace("§e", "").replace("§f", "")
						   .replace("§1", "").replace("§2", "").replace("§3", "")
						   .replace("§4", "").replace("§5", "").replace("§6", "")
						   .replace("§7", "").replace("§8", "").replace("§9", "");
					ccs.sendMessage(message);
				}
			}
		}
	}
	
	public String getTeleportReason(TeleportCause cause) {
		// Each if checks one cause; a cause not listed leaves the empty string, so callers get ""
		// rather than null.
		String s = "";
		if (cause.equals(TeleportCause.UNKNOWN))
			s = "Unknown (maybe teleportation from a plugin command?)";
		if (cause.equals(TeleportCause.CHORUS_FRUIT))
			s = "Chorus Fruit";
		if (cause.equals(TeleportCause.COMMAND))
			s = "Command";
		if (cause.equals(TeleportCause.END_GATEWAY))
			s = "End Gateway";
		if (cause.equals(TeleportCause.END_PORTAL))
			s = "End Portal";
		if (cause.equals(TeleportCause.ENDER_PEARL))
			s = "Ender Pearl";
		if (cause.equals(TeleportCause.NETHER_PORTAL))
			s = "Nether Portal";
		if (cause.equals(TeleportCause.PLUGIN))
			s = "Plugin";
		if (cause.equals(TeleportCause.SPECTATE))
			s = "Spectate";
		
		return s;
	}
	
	@SuppressWarnings("deprecation")
	public ArrayList<String> getEnchantments(ItemStack is) {
		ArrayList<String> enchanmentsList = new ArrayList<String>();
		// Entries come out in the iteration order of the map returned for the item.
		Map<Enchantment, Integer> enchantmentsMap = is.getEnchantments();
		
		for (Enchantment e : enchantmentsMap.keySet()) {
			String s = "";
			// Maps the numeric enchantment id to a lowercase name. An id not listed keeps the
			// empty name, so its entry is a space followed by the level. Example: sharpness at
			// level 3 has id 16 and gives the entry "sharpness 3".
			switch (e.getId()) {
			case (0):	s = "protection";			break;
			case (1):	s = "fire_protection";		break;
			case (2):	s = "feather_falling";		break;
			case (3):	s = "blast_protection";		break;
			case (4):	s = "projectile_protection";break;
			case (5):	s = "respiration";			break;
			case (6):	s = "aqua_affinity";		break;
			case (7):	s = "thorns";				break;
			case (8):	s = "depth_strider";		break;
			case (9):	s = "frost_walker";			break;
			case (16):	s = "sharpness";			break;
			case (17):	s = "smite";				break;
			case (18):	s = "bane_of_arthropods";	break;
			case (19):	s = "knockback";			break;
			case (20):	s = "fire_aspect";			break;
			case (21):	s = "looting";				break;
			case (32):	s = "efficiency";			break;
			case (33):	s = "silk_touch";			break;
			case (34):	s = "unbreaking";			break;
			case (35):	s = "fortune";				break;
			case (48):	s = "power";				break;
			case (49):	s = "punch";				break;
			case (50):	s = "flame";				break;
			case (51):	s = "infinity";				break;
			case (61):	s = "luck_of_the_sea";		break;
			case (62):	s = "lure";					break;
			case (70):	s = "mending";				break;
			}
			enchanmentsList.add(s + " " + enchantmentsMap.get(e));
		}
		
		return enchanmentsList;
	}
	
	public boolean checkValue(String path) {
		// Reads the key under the log. section; for example "player_chat" checks log.player_chat,
		// and a missing key reads as false.
		if (AdvancedLogFiles.instance.getConfig().getBoolean("log." + path)) {
			return true;
		}
		return false;
	}
	
	public void loadConfig() {
		// Writes the bundled config.yml only if none exists, leaving an edited file untouched.
		AdvancedLogFiles.instance.saveDefaultConfig();
	}
	
}
