// Stand-in (stubs/) for the host's net.minecraft.world.item.enchantment.EnchantmentCategory: plain, only what the mod calls.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
	ARMOR, WEAPON, DIGGER, BOW, BREAKABLE
}
