/*
 * Checks the plug-in's own start and stop. It covers the bundled config.yml written into an empty
 * folder, the enable and disable lines in the day's log, and how enable_debug_messages and
 * use_console_colors change what the console prints.
 */
package alf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alf.PluginTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class AdvancedLogFilesTest extends PluginTest {

	@Test
	public void enablingWritesTheDefaultConfigAndDisablingIsLogged() throws Exception {
		start();
		// Byte-for-byte equal text shows that the default config is written unchanged.
		assertEquals(new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), StandardCharsets.UTF_8), read("config.yml"));
		// matches() must cover the whole file, so after enabling the enable line has to be the
		// only line in the day's log.
		assertTrue(read(dayLog()).matches("\\[\\d\\d:\\d\\d:\\d\\d\\] \\[AdvancedLogFiles\\] Version: 1.0 enabled!\n"));
		plugin.onDisable();
		assertTrue(read(dayLog()).endsWith("] [AdvancedLogFiles] Version: 1.0 disabled!\n"));
	}

	@Test
	public void consoleMessagesFollowDebugAndColourSettings() throws Exception {
		start();
		assertTrue(output().startsWith("§8[§eAdvancedLogFiles§8]§r §aEnabling plugin\n"));
		assertTrue(output().endsWith("§8[§eAdvancedLogFiles§8]§r §aFinished enabling plugin\n"));
		plugin.onDisable();
		assertTrue(output().endsWith("§8[§eAdvancedLogFiles§8]§r §cDisabling plugin\n§8[§eAdvancedLogFiles§8]§r §cFinished disabling plugin\n"));

		// With debug messages off, onDisable prints nothing, so the console's refusal is the only
		// output.
		start("enable_debug_messages: false");
		plugin.onDisable();
		server.perform("console advancedlogfiles");
		assertEquals("§8[§eAdvancedLogFiles§8]§r §cYou have to be a player to be able to execute /advancedlogfiles\n", output());

		// Without colours the prefix loses its § codes but keeps the §r after it, and the refusal
		// loses its red §c.
		start("use_console_colors: false");
		assertTrue(output().startsWith("[AdvancedLogFiles]§r Enabling plugin\n"));
		server.perform("console advancedlogfiles");
		assertFalse(output().contains("§c"));
	}
}
