/*
 * Drives the plug-in's /advancedlogfiles command through StubServer, as player Steve and as the
 * console, and checks the lines sent back and the files written. Each test starts from an empty
 * data folder with debug messages off, and Steve has already joined. The check after each test
 * fails if any line printed is just /advancedlogfiles, alone or after Steve's tag.
 */
package alf.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alf.PluginTest;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommandAdvancedLogFilesTest extends PluginTest {

	@Before
	public void join() throws Exception {
		// With debug messages off, no enabling lines reach output(), so the assertions below see
		// only what the commands send. Steve joins so that the commands have a player as sender.
		start("enable_debug_messages: false");
		server.perform("Steve join");
	}

	@After
	public void noUsageTextFollows() {
		assertFalse(Pattern.compile("^(\\[Steve\\] )?/advancedlogfiles$", Pattern.MULTILINE).matcher(output()).find());
	}

	@Test
	public void reloadTakesTheEditedConfigIntoUse() throws Exception {
		server.perform("Steve grant advancedlogfiles.command");
		// This overwrites the config the plug-in has already loaded. Only player_chat is set, so
		// every other key falls back to the bundled defaults once the config is reloaded.
		Files.write(new File(FOLDER, "config.yml").toPath(), "log_formatting:\n  player_chat: '%player% wrote: %playermessage%'\n".getBytes());
		server.perform("Steve chat before");
		server.perform("Steve /advancedlogfiles reload");
		server.perform("Steve chat after");
		assertTrue(output().contains("[Steve] §aThe configuration file was reloaded.\n"));
		// Chat sent before the reload still uses the default format, whose player part ends with
		// the UUID in parentheses; the edited format only applies after the reload.
		assertTrue(read(dayLog()).contains(") said: before\n"));
		assertTrue(read(dayLog()).contains("\nSteve wrote: after\n"));
	}

	@Test
	public void copyconfigCopiesTheConfig() throws Exception {
		server.perform("Steve grant advancedlogfiles.command");
		server.perform("Steve /alm copyconfig");
		assertArrayEquals(Files.readAllBytes(new File(FOLDER, "config.yml").toPath()), Files.readAllBytes(new File(FOLDER, "config_copy.yml").toPath()));
		assertTrue(output().contains("[Steve] §aThe configuration file was copied to config_copy.yml.\n"));
	}

	@Test
	public void otherArgumentsGiveTheCentredHelp() throws Exception {
		server.perform("Steve grant advancedlogfiles.command");
		// The version line must appear exactly twice: once for /ALM with no argument and once for
		// help.
		server.perform("Steve /ALM");
		server.perform("Steve /advancedlogfiles help");
		// "[Version: 1.0]" is 66 pixels wide with its gaps: 154 - 33 = 121 pixels are filled with 31 spaces.
		String version = "[Steve] " + new String(new char[31]).replace('\0', ' ') + "§8[§bVersion: §a1.0§8]\n";
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
		// number of matches even when output() ends with the version line.
		assertEquals(2, output().split(Pattern.quote(version), -1).length - 1);
		assertTrue(output().contains("[Steve]         §7- §6/alm reload §7» §6Reloads the configuration file(s)\n"));
	}

	@Test
	public void playersWithoutThePermissionAndTheConsoleAreRefused() throws Exception {
		// Steve has no grant in this test. The exact comparison also proves that nothing else is
		// printed. The console's refusal carries the plug-in prefix instead of a name tag.
		server.perform("Steve /alm reload");
		server.perform("console advancedlogfiles reload");
		assertEquals("[Steve] §cYou do not have permission to use this command.\n"
				+ "§8[§eAdvancedLogFiles§8]§r §cYou have to be a player to be able to execute /advancedlogfiles\n", output());
	}
}
