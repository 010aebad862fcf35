// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit;

public enum Material {
	STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAND, LOG, GLASS, TORCH, CHEST, DIAMOND, DIAMOND_SWORD, BOW, ARROW
}
