// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments;

	public ItemStack(Material type, int amount, short durability, Map<Enchantment, Integer> enchantments) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
		this.enchantments = enchantments;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		// This returns the constructor's map as given, while Bukkit returns an unmodifiable map,
		// empty for an item with no enchantments.
		return enchantments;
	}
}
