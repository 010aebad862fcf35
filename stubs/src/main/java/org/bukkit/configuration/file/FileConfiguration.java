// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {

	protected Object root = null;
	private FileConfiguration defaults = null;

	/**
	 * A path missing from this configuration is read from the defaults.
	 */
	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Reads a dotted path such as "log.player_chat" through the nested sections.
	 */
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		// A non-boolean value gives false, not Bukkit's default.
		return value instanceof Boolean && (Boolean) value;
	}
}
