/*
 * Plugin entry point that the server drives through onEnable and onDisable; each wraps its work so
 * that any exception is reported to the console and printed instead of escaping. Enabling sets the
 * static instance, saves the default config if none exists and appends an enabled line to the log.
 * It then binds the command executor and registers only the event listeners switched on in the
 * config. Disabling appends a matching disabled line to the same log. The helpers reach settings
 * through the static instance, so it must be set before any of them run.
 */
package alf.main;

import alf.commands.CommandAdvancedLogFiles;
import alf.events.PlayerBlockBreak;
import alf.events.PlayerBlockPlace;
import alf.events.PlayerChat;
import alf.events.PlayerCommand;
import alf.events.PlayerDeath;
import alf.events.PlayerDrop;
import alf.events.PlayerJoin;
import alf.events.PlayerPickup;
import alf.events.PlayerQuit;
import alf.events.PlayerTeleport;
import alf.util.Log;
import alf.util.Methods;
import alf.util.Values;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedLogFiles extends JavaPlugin {

	/**
	 * Shared handle to the running plugin; it stays null until loadPlugin runs, and the helpers
	 * dereference it to reach the config.
	 */
	public static Plugin instance = null;
	
	private Methods m = new Methods();
	private Values v = new Values();
	private Log l = new Log();

	@Override
	public void onEnable() {
		try {
			loadPlugin();
		}
		catch (Exception e) {
			m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was an error while enabling the plugin", true);
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDisable() {
		try {
			unloadPlugin();
		}
		catch (Exception e) {
			m.sendConsoleMessage(v.STRING_PREFIX + "§cThere was an error while disabling the plugin", true);
			e.printStackTrace();
		}
	}
	
	private void loadPlugin() {
		// Must come first: every console message and log write below reads the config through this
		// static field.
		instance = this;
		m.sendConsoleMessage(v.STRING_CONSOLE_STARTUP, false);
		m.sendConsoleMessage(v.STRING_CONSOLE_LOADING_CONFIG, false);
		// Runs before the log write and listener registration because both read settings such as
		// use_global_log, date_format and the log.* switches.
		m.loadConfig();
		l.writeToLog("[" + l.getLocalTime() + "] [AdvancedLogFiles" + "] " + "Version: " + this.getDescription().getVersion() + " enabled!");
		m.sendConsoleMessage(v.STRING_CONSOLE_LOADING_COMMANDS, false);
		registerCommands();
		m.sendConsoleMessage(v.STRING_CONSOLE_LOADING_LISTENERS, false);
		registerListeners();
		m.sendConsoleMessage(v.STRING_CONSOLE_STARTUP_FINISHED, false);
	}

	private void unloadPlugin() {
		m.sendConsoleMessage(v.STRING_CONSOLE_SHUTDOWN, false);
		l.writeToLog("[" + l.getLocalTime() + "] [AdvancedLogFiles" + "] " + "Version: " + this.getDescription().getVersion() + " disabled!");
		m.sendConsoleMessage(v.STRING_CONSOLE_SHUTDOWN_FINISHED, false);
	}
	
	private void registerListeners() {
		// Each listener is registered only when its log.<key> flag is true; the flags are read
		// once here, during enable.
		if (m.checkValue("player_chat"))
			getServer().getPluginManager().registerEvents(new PlayerChat(), this);
		if (m.checkValue("player_command"))
			getServer().getPluginManager().registerEvents(new PlayerCommand(), this);
		if (m.checkValue("player_join"))
			getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		if (m.checkValue("player_quit"))
			getServer().getPluginManager().registerEvents(new PlayerQuit(), this);
		if (m.checkValue("player_blockbreak"))
			getServer().getPluginManager().registerEvents(new PlayerBlockBreak(), this);
		if (m.checkValue("player_blockplace"))
			getServer().getPluginManager().registerEvents(new PlayerBlockPlace(), this);
		if (m.checkValue("player_death"))
			getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
		if (m.checkValue("player_itemdrop"))
			getServer().getPluginManager().registerEvents(new PlayerDrop(), this);
		if (m.checkValue("player_itempickup"))
			getServer().getPluginManager().registerEvents(new PlayerPickup(), this);
		if (m.checkValue("player_teleport")) 
			getServer().getPluginManager().registerEvents(new PlayerTeleport(), this);
	}
	
	private void registerCommands() {
		getCommand("advancedlogfiles").setExecutor(new CommandAdvancedLogFiles());
	}

}
