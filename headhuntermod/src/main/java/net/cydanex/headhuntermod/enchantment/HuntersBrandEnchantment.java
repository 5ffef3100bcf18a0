/*
 * A weapon-category enchantment of common rarity, usable in whichever slots the caller passes,
 * whose m_6586_ override always returns 3.
 */
package net.cydanex.headhuntermod.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HuntersBrandEnchantment extends Enchantment {
	public HuntersBrandEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, slots);
	}

	@Override
	public int m_6586_() {
		return 3;
	}
}
