// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
