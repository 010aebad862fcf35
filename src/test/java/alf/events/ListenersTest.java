/*
 * Checks that each player action StubServer can simulate is written to both the day's log and
 * Steve's own log, using the default config. Before each test Steve joins at -0.5 64 10, so every
 * line that logs his position shows -1 for x, the floored block coordinate. Two tests check what
 * is skipped instead: events that are already cancelled when they reach the plug-in, and players
 * who hold the bypass permission.
 */
package alf.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alf.PluginTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

public class ListenersTest extends PluginTest {

	/**
	 * This is Steve's name and UUID as the log lines show them. Java derives the name-based UUID
	 * from "OfflinePlayer:Steve", and the player in StubServer must carry that same UUID for any
	 * line to match.
	 */
	private static final String STEVE = "Steve (" + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)) + ")";

	@Before
	public void join() throws Exception {
		start();
		server.perform("Steve join world -0.5 64 10");
	}

	/**
	 * The line, after the time, is in the day's log, and after the date in Steve's own log.
	 */
	private void assertLogged(String line) throws IOException {
		// Pattern.quote makes brackets, dots and % in the expected text literal. The trailing $
		// with MULTILINE ties the text to the end of a line, so any extra text after it fails the
		// match.
		String timed = "\\[\\d\\d:\\d\\d:\\d\\d\\] " + Pattern.quote(line) + "$";
		assertTrue(Pattern.compile("^" + timed, Pattern.MULTILINE).matcher(read(dayLog())).find());
		// Player-log lines first carry the date in the same dd-MM-yyyy form as the day log's file
		// name, then the same timed text.
		assertTrue(Pattern.compile("^\\[" + today() + "\\] " + timed, Pattern.MULTILINE).matcher(read("playerlogs/Steve.txt")).find());
	}

	@Test
	public void join_isLogged() throws IOException {
		// -0.5 floors to -1; rounding or truncating x would give 0 and fail here.
		assertLogged(STEVE + " joined in world at -1 64 10");
	}

	@Test
	public void quit_isLogged() throws IOException {
		server.perform("Steve quit");
		assertLogged(STEVE + " quit in world at -1 64 10");
	}

	@Test
	public void chat_isLogged() throws IOException {
		// The two spaces must survive, so the message has to be logged exactly as typed.
		server.perform("Steve chat hello  there");
		assertLogged(STEVE + " said: hello  there");
	}

	@Test
	public void command_isLogged() throws IOException {
		server.perform("Steve /say hi");
		assertLogged(STEVE + " ran: /say hi");
	}

	@Test
	public void blockBreak_isLogged() throws IOException {
		server.perform("Steve break STONE 1 2 3");
		assertLogged(STEVE + " broke STONE in world at 1 2 3");
	}

	@Test
	public void blockPlace_isLogged() throws IOException {
		server.perform("Steve place TORCH 1 2 -3.5");
		// -3.5 floors to -4, the same rule as the player's position.
		assertLogged(STEVE + " placed TORCH in world at 1 2 -4");
	}

	@Test
	public void death_isLogged() throws IOException {
		server.perform("Steve die");
		assertLogged(STEVE + " died in world at -1 64 10");
	}

	@Test
	public void itemDrop_isLogged() throws IOException {
		server.perform("Steve drop DIAMOND_SWORD 1 5 16:5 34:3");
		// The drop is DIAMOND_SWORD, amount 1, durability 5, with id:level pairs 16:5 and 34:3.
		// The expected line shows those ids written as enchantment names.
		assertLogged(STEVE + " dropped 1 DIAMOND_SWORD (durability 5, enchantments [sharpness 5, unbreaking 3]) in world at -1 64 10");
	}

	@Test
	public void itemPickup_isLogged() throws IOException {
		server.perform("Steve pickup BOW 2");
		// An item without enchantments still shows durability 0 and an empty [].
		assertLogged(STEVE + " picked up 2 BOW (durability 0, enchantments []) in world at -1 64 10");
	}

	@Test
	public void teleport_isLogged() throws IOException {
		server.perform("Steve teleport world_nether 5 70 -5.5 ENDER_PEARL");
		// The from part is Steve's join position. The to part floors -5.5 to -6, and the cause
		// ENDER_PEARL is written as Ender Pearl.
		assertLogged(STEVE + " teleported from world -1 64 10 to world_nether 5 70 -6 by Ender Pearl");
	}

	@Test
	public void playerTextIsLoggedAsTyped() throws IOException {
		// %localtime% typed by a player must stay literal in both chat and command lines, rather
		// than being filled in like a format placeholder.
		server.perform("Steve chat %localtime%");
		server.perform("Steve /say %localtime%");
		assertLogged(STEVE + " said: %localtime%");
		assertLogged(STEVE + " ran: /say %localtime%");
	}

	@Test
	public void actionsCancelledBeforeAreNotLogged() throws IOException {
		Player steve = server.getPlayer("Steve");
		// These events go straight to callEvent with cancel already set, so the plug-in sees them
		// as cancelled. The log must stay exactly as it was after the join.
		Block block = new StubServer.StubBlock(Material.STONE, steve.getLocation());
		Event[] events = { new BlockBreakEvent(block, steve), new BlockPlaceEvent(block, steve),
				new AsyncPlayerChatEvent(steve, "hello"), new PlayerCommandPreprocessEvent(steve, "/say hi") };
		String before = read(dayLog());
		for (Event event : events) {
			((Cancellable) event).setCancelled(true);
			server.callEvent(event);
		}
		assertEquals(before, read(dayLog()));
	}

	@Test
	public void playersWithTheBypassPermissionAreNotLogged() throws IOException {
		String before = read(dayLog());
		// Alex gets the permission before joining, so even his join and quit are left out, and no
		// player file is made for him.
		server.perform("Alex grant advancedlogfiles.bypass");
		server.perform("Alex join");
		server.perform("Alex chat hello");
		server.perform("Alex quit");
		assertEquals(before, read(dayLog()));
		assertFalse(new File(FOLDER, "playerlogs/Alex.txt").exists());
	}
}
