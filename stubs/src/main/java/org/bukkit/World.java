// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit;

public interface World {

	String getName();
}
