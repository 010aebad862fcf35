// Stand-in for a Minecraft server running Bukkit 1.12, not the real server (see README.md): it loads the
// plug-in whose plugin.yml is on the class path and turns each line of standard input into a player action.
package stubserver;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager {

	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, StubPlayer> players = new HashMap<String, StubPlayer>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final ConsoleCommandSender console = new Console();
	private JavaPlugin plugin = null;

	public StubServer() {
		Bukkit.setServer(this);
	}

	/**
	 * Enables the plug-in, performs each line of standard input until it ends, then disables the
	 * plug-in.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StubServer server = new StubServer();
		JavaPlugin plugin = server.enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.perform(line);
		}
		plugin.onDisable();
	}

	/**
	 * Creates the main class that plugin.yml names and enables it.
	 */
	public JavaPlugin enablePlugin() throws ReflectiveOperationException {
		ClassLoader loader = getClass().getClassLoader();
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Performs one line of input, such as "Steve chat hello"; a line that can't be read is skipped
	 * with one line that says why.
	 */
	public void perform(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty()) {
				return;
			}
			String rest = line.trim().split("\\s+", 2)[1];
			if (words[0].equals("console")) {
				dispatchCommand(console, rest);
			}
			else if (words[1].equals("grant")) {
				permissions(words[0]).add(words[2]);
			}
			else if (words[1].equals("join")) {
				if (players.containsKey(words[0])) {
					throw new IllegalArgumentException(words[0] + " is online already");
				}
				StubPlayer player = new StubPlayer(words[0], permissions(words[0]), words.length > 2 ? location(words, 2) : new Location(world("world"), 0, 64, 0));
				players.put(words[0], player);
				callEvent(new PlayerJoinEvent(player));
			}
			else {
				act(getPlayer(words[0]), words, rest);
			}
		}
		catch (IndexOutOfBoundsException e) {
			System.out.println("Skipped \"" + line + "\": a word is missing");
		}
		catch (IllegalArgumentException e) {
			System.out.println("Skipped \"" + line + "\": " + e.getMessage());
		}
	}

	/**
	 * An action of an online player; text is the line after the player's name.
	 */
	private void act(StubPlayer player, String[] words, String text) {
		String action = words[1];
		if (action.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, event.getMessage().substring(1));
			}
		}
		else if (action.equals("quit")) {
			callEvent(new PlayerQuitEvent(player));
			players.remove(player.getName());
		}
		else if (action.equals("chat")) {
			// This runs on the same thread, before the next input line, whereas a Bukkit server
			// fires this event off the main thread when a player types.
			callEvent(new AsyncPlayerChatEvent(player, text.split("\\s+", 2)[1]));
		}
		else if (action.equals("break")) {
			callEvent(new BlockBreakEvent(new StubBlock(Material.valueOf(words[2]), location(player.getWorld().getName(), words, 3)), player));
		}
		else if (action.equals("place")) {
			callEvent(new BlockPlaceEvent(new StubBlock(Material.valueOf(words[2]), location(player.getWorld().getName(), words, 3)), player));
		}
		else if (action.equals("die")) {
			callEvent(new PlayerDeathEvent(player));
		}
		else if (action.equals("drop")) {
			callEvent(new PlayerDropItemEvent(player, item(words)));
		}
		else if (action.equals("pickup")) {
			callEvent(new PlayerPickupItemEvent(player, item(words)));
		}
		else if (action.equals("teleport")) {
			PlayerTeleportEvent event = new PlayerTeleportEvent(player, location(words, 2), TeleportCause.valueOf(words[6]));
			callEvent(event);
			if (!event.isCancelled()) {
				player.setLocation(event.getTo());
			}
		}
		else {
			throw new IllegalArgumentException("unknown action " + action);
		}
	}

	/**
	 * The online player of that name.
	 */
	public StubPlayer getPlayer(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return players.get(name);
	}

	/**
	 * The permissions that the player of that name holds, online or not.
	 */
	private Set<String> permissions(String name) {
		return permissions.computeIfAbsent(name, key -> new HashSet<String>());
	}

	/**
	 * A world is known by its name alone here.
	 */
	private World world(String name) {
		return worlds.computeIfAbsent(name, key -> () -> key);
	}

	/**
	 * The world named at words[from], then x, y and z.
	 */
	private Location location(String[] words, int from) {
		return location(words[from], words, from + 1);
	}

	private Location location(String world, String[] words, int from) {
		return new Location(world(world), Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}

	/**
	 * A dropped item from "<MATERIAL> <amount> [<durability> [<enchantment id>:<level>…]]" at words[2].
	 */
	private Item item(String[] words) {
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
		for (int i = 5; i < words.length; i++) {
			String[] enchantment = words[i].split(":");
			enchantments.put(new Enchantment(Integer.parseInt(enchantment[0])), Integer.parseInt(enchantment[1]));
		}
		ItemStack stack = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), words.length > 4 ? Short.parseShort(words[4]) : 0, enchantments);
		return () -> stack;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Runs the plug-in command named by the first word, or one of its aliases, in any case.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Keeps each public method of the listener that is marked @EventHandler and takes one event.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<Method, Listener>(method, listener));
			}
		}
	}

	/**
	 * Calls, in the order they were registered, the handlers whose parameter takes this event.
	 */
	public void callEvent(Event event) {
		// Handlers run only in registration order, whereas Bukkit sorts them by EventPriority from
		// LOWEST to MONITOR and skips ignoreCancelled handlers once the event is cancelled.
		for (Map.Entry<Method, Listener> handler : handlers) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				}
				catch (InvocationTargetException | IllegalAccessException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue().getClass().getName());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The console prints what it is sent to standard output.
	 */
	private static class Console implements ConsoleCommandSender {

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	}

	/**
	 * A block of a world, of one material.
	 */
	public static class StubBlock implements Block {

		private final Material type;
		private final Location location;

		public StubBlock(Material type, Location location) {
			this.type = type;
			this.location = location;
		}

		public Material getType() {
			return type;
		}

		public Location getLocation() {
			return location;
		}

		public int getX() {
			return location.getBlockX();
		}

		public int getY() {
			return location.getBlockY();
		}

		public int getZ() {
			return location.getBlockZ();
		}
	}
}
