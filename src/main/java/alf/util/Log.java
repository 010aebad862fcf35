/*
 * Appends text lines to a plugin log file, either one shared log.txt or one file per day named by
 * the current date, depending on use_global_log. writeToLog first makes sure the logs folder and
 * the target file exist, then opens the file in append mode for each message. Failures are
 * reported to the console as forced messages and printed, never thrown.
 */
package alf.util;

import alf.main.AdvancedLogFiles;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.event.Listener;

public class Log implements Listener {

	static Methods m = new Methods();
	static Values v = new Values();
	
	public void writeToLog(String message) {
		createLog();
		// createLog reads the same flag, so both steps target the same file unless the config
		// changes between them.
		if (AdvancedLogFiles.instance.getConfig().getBoolean("use_global_log")) {
			File fileGlobal = new File("plugins/AdvancedLogFiles/logs/log.txt");
			writeText(fileGlobal, message);
		}
		else {
			File file = new File("plugins/AdvancedLogFiles/logs/" + getCorrectDate() + ".txt");
			writeText(file, message);
		}
	}
	
	private void writeText(File file, String message) {
		try {
			FileWriter fw = new FileWriter(file, true);
			PrintWriter pw = new PrintWriter(fw);
			pw.println(message);
			pw.flush();
			pw.close();
		}
		catch (IOException e) {
			if (AdvancedLogFiles.instance.getConfig().getBoolean("use_global_log")) {
				m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem writing to log file §4" +
					 "log.txt", true);
			}
			else {
				m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem writing to log file §4" +
									 getCorrectDate() + ".txt", true);
			}
			e.printStackTrace();
		}
	}
	
	private void createLog() {
		if (!v.FOLDER_LOGS.exists()) {
			v.FOLDER_LOGS.mkdir();
		}
		
		if (AdvancedLogFiles.instance.getConfig().getBoolean("use_global_log")) {
			File fileGlobal = new File("plugins/AdvancedLogFiles/logs/log.txt");
			createLogFile(fileGlobal);
		}
		else {
			File file = new File("plugins/AdvancedLogFiles/logs/" + getCorrectDate() + ".txt");
			createLogFile(file);
		}
	}
	
	public String getCorrectDate() {
		Date date = new Date();
		DateFormat formatAmerican = new SimpleDateFormat("MM-dd-yyyy");
		DateFormat formatStandard = new SimpleDateFormat("dd-MM-yyyy");
		
		// date_format set to american, in any letter case, gives month-day-year; any other value
		// gives day-month-year, and the result names the daily file.
		if (AdvancedLogFiles.instance.getConfig().getString("date_format").equalsIgnoreCase("american")) {
			return formatAmerican.format(date);
		}
		else {
			return formatStandard.format(date);
		}
	}
	
	private void createLogFile(File file) {
		if (!file.exists()) {
			try {
				file.createNewFile();
			}
			catch (IOException e) {
				if (AdvancedLogFiles.instance.getConfig().getBoolean("use_global_log")) {
					m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem creating the log file §4" +
										 "log.txt", true);
				}
				else {
					m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was a problem creating the log file §4" +
										 getCorrectDate() + ".txt", true);
				}
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Time of day on a 24-hour clock, used as the bracketed prefix of each log line.
	 */
	public String getLocalTime() {
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("HH:mm:ss");
		return format.format(date);
	}
	
}
