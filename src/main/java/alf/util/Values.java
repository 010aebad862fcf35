/*
 * Holds the plugin's file locations, the centering target and the console message texts as public
 * fields; every new instance builds its own copies.
 */
package alf.util;

import java.io.File;

public class Values {

	/**
	 * Paths are relative to the process working directory, under plugins/AdvancedLogFiles.
	 */
	public File						FILE_CONFIG			 		= new File("plugins/AdvancedLogFiles/config.yml");
	public File						FILE_CONFIG_COPY 			= new File("plugins/AdvancedLogFiles/config_copy.yml");
	public File 					FOLDER_LOGS					= new File("plugins/AdvancedLogFiles/logs");
	public File 					FOLDER_PLAYER_LOGS			= new File("plugins/AdvancedLogFiles/playerlogs");

	/**
	 * Pixel position that sendCenteredMessage centers text around.
	 */
	public final int				CENTER_PX 			 		= 154;
	
	/**
	 * Ends with §r, so text after the prefix starts without the prefix's colors.
	 */
	public String					STRING_PREFIX 				= "§8[§eAdvancedLogFiles§8]§r ";
	public String					STRING_CONSOLE_STARTUP 		= STRING_PREFIX + "§aEnabling plugin";
	public String					STRING_CONSOLE_LOADING_CONFIG = STRING_PREFIX + "§aLoading config.yml";
	public String					STRING_CONSOLE_LOADING_COMMANDS = STRING_PREFIX + "§aLoading commands";
	public String					STRING_CONSOLE_LOADING_LISTENERS = STRING_PREFIX + "§aLoading listeners";
	public String					STRING_CONSOLE_STARTUP_FINISHED = STRING_PREFIX + "§aFinished enabling plugin";
	public String					STRING_CONSOLE_SHUTDOWN = STRING_PREFIX + "§cDisabling plugin";
	public String					STRING_CONSOLE_SHUTDOWN_FINISHED = STRING_PREFIX + "§cFinished disabling plugin";
	
	
	
}
