/*
 * Appends lines to a per-player log file in the playerlogs folder, but only while
 * create_player_files is true. The file is named by the player's UUID when use_uuid is true,
 * otherwise by the player's current name. writeToLog first creates the folder and the file if
 * needed, then opens the file in append mode for each message. I/O failures are reported to the
 * console as forced messages that name the file, and are printed, never thrown.
 */
package alf.util;

import alf.main.AdvancedLogFiles;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PlayerLog implements Listener {

	static Methods m = new Methods();
	static Values v = new Values();
	
	public void writeToLog(String message, Player player) {
		createLog(player);
		// Checked again here because createLog returns silently when the flag is off, and no file
		// should be written then.
		if (AdvancedLogFiles.instance.getConfig().getBoolean("create_player_files")) {
			if (AdvancedLogFiles.instance.getConfig().getBoolean("use_uuid")) {
				File fileUUID = new File("plugins/AdvancedLogFiles/playerlogs/" + player.getUniqueId().toString() + ".txt");
				writeText(fileUUID, message, player);
			}
			else {
				// Name-based files follow the current name, so a renamed player starts a new file;
				// UUID-based files stay the same.
				File fileName = new File("plugins/AdvancedLogFiles/playerlogs/" + player.getName() + ".txt");
				writeText(fileName, message, player);
			}
		}
	}
	
	private void writeText(File file, String message, Player player) {
		try {
			FileWriter fw = new FileWriter(file, true);
			PrintWriter pw = new PrintWriter(fw);
			pw.println(message);
			pw.flush();
			pw.close();
		}
		catch (IOException e) {
			if (AdvancedLogFiles.instance.getConfig().getBoolean("use_uuid")) {
				m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem writing to log file §4" +
									 player.getUniqueId().toString() + ".txt", true);
			}
			else {
				m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem writing to log file §4" +
									 player.getName() + ".txt", true);
			}
			e.printStackTrace();
		}
	}
	
	private void createLog(Player player) {
		if (AdvancedLogFiles.instance.getConfig().getBoolean("create_player_files")) {
			if (!v.FOLDER_PLAYER_LOGS.exists()) {
				v.FOLDER_PLAYER_LOGS.mkdir();
			}
			
			if (AdvancedLogFiles.instance.getConfig().getBoolean("use_uuid")) {
				File fileGlobal = new File("plugins/AdvancedLogFiles/playerlogs/" + player.getUniqueId().toString() + ".txt");
				createLogFile(fileGlobal, player);
			}
			else {
				File file = new File("plugins/AdvancedLogFiles/playerlogs/" + player.getName() + ".txt");
				createLogFile(file, player);
			}
		}
	}
	
	private void createLogFile(File file, Player player) {
		// An existing file is left as is, so earlier lines are kept.
		if (!file.exists()) {
			try {
				file.createNewFile();
			}
			catch (IOException e) {
				if (AdvancedLogFiles.instance.getConfig().getBoolean("use_uuid")) {
					m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem creating the log file §4" +
									     player.getUniqueId().toString() + ".txt", true);
				}
				else {
					m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem creating the log file §4" +
										 player.getName() + ".txt", true);
				}
				e.printStackTrace();
			}
		}
	}
	
}
