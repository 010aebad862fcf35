/*
 * Checks that config.yml decides where lines are written. For the shared log it sets the date
 * order or a single file; for players it sets whether files are made and whether they are named by
 * UUID. Each start call wipes the folder, so each setting is tested from an empty state.
 */
package alf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alf.PluginTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;

/**
 * Where Log and PlayerLog write, as config.yml sets it.
 */
public class LogTest extends PluginTest {

	@Test
	public void theSharedLogFollowsDateFormatAndUseGlobalLog() throws Exception {
		// american puts the month first, so the day log is named MM-dd-yyyy.
		start("date_format: american");
		server.perform("Steve join");
		assertTrue(read("logs/" + new SimpleDateFormat("MM-dd-yyyy").format(new Date()) + ".txt").contains(" joined in world at 0 64 0"));

		start("use_global_log: true");
		server.perform("Steve join");
		assertTrue(read("logs/log.txt").contains(" joined in world at 0 64 0"));
		// Only log.txt exists, so no dated file is made beside the global log.
		assertEquals(1, new File(FOLDER, "logs").list().length);
	}

	@Test
	public void playerFilesFollowCreatePlayerFilesAndUseUuid() throws Exception {
		start("create_player_files: false");
		server.perform("Steve join");
		// When player files are off, not even the playerlogs folder is created.
		assertFalse(new File(FOLDER, "playerlogs").exists());

		start("use_uuid: true");
		server.perform("Steve join");
		UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
		assertTrue(read("playerlogs/" + uuid + ".txt").contains(" joined in world at 0 64 0"));
		// The file is named only by UUID; no Steve.txt is made beside it.
		assertEquals(1, new File(FOLDER, "playerlogs").list().length);
	}

	@Test
	public void anActionSwitchedOffInTheConfigIsNotLogged() throws Exception {
		// These two lines form the nested key log.player_chat. Every other log key keeps its
		// default, which is why the join is still logged.
		start("log:", "  player_chat: false");
		server.perform("Steve join");
		server.perform("Steve chat hello");
		assertTrue(read(dayLog()).contains(" joined in world"));
		assertFalse(read(dayLog()).contains("hello"));
	}
}
