// Stand-in for a player on a Minecraft server, not the real server (see README.md).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * An online player: what it is sent is printed with its name in front, and it holds only the
 * permissions granted to it.
 */
public class StubPlayer implements Player {

	private final String name;
	private final Set<String> permissions;
	private Location location;

	public StubPlayer(String name, Set<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Only granted names count; Bukkit also weighs op status and permission defaults.
		return permissions.contains(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * The UUID that an offline-mode server gives the name.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
