package alf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Runs the plug-in in the stand-in server, in a new plugins/AdvancedLogFiles folder, and keeps what
 * the server prints.
 */
public abstract class PluginTest {

	protected static final File FOLDER = new File("plugins/AdvancedLogFiles");

	protected StubServer server;
	protected JavaPlugin plugin;
	/**
	 * Kept so restoreOutput can put the real stream back; otherwise later tests would print into
	 * this buffer.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void captureOutput() throws IOException {
		// Autoflush, so output() sees each printed line without an explicit flush.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	/**
	 * Enables the plug-in in an empty folder, with configLines as its config.yml when there are any;
	 * the keys that they leave out keep their defaults.
	 */
	protected void start(String... configLines) throws Exception {
		// Every start wipes the folder, so config.yml and logs from an earlier start or test never
		// carry over.
		delete(FOLDER);
		out.reset();
		if (configLines.length > 0) {
			FOLDER.mkdirs();
			Files.write(new File(FOLDER, "config.yml").toPath(), Arrays.asList(configLines));
		}
		server = new StubServer();
		plugin = server.enablePlugin();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file or a missing path, which ends the recursion there.
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/**
	 * The file at that path under plugins/AdvancedLogFiles, or "" when there is none.
	 */
	protected static String read(String path) throws IOException {
		File file = new File(FOLDER, path);
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
	}

	protected static String today() {
		// dd-MM-yyyy is how the day's log is named under the default date_format.
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	}

	protected static String dayLog() {
		return "logs/" + today() + ".txt";
	}

	protected String output() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
