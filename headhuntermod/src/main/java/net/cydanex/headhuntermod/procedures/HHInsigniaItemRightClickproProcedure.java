/*
 * Reads a living entity's off-hand and main-hand stacks and, when the conditions hold, rewrites
 * the Hunters Brand level on the main-hand item, then removes one Insignia from a player's
 * inventory. Nothing changes and nothing is consumed when the off hand is not the Insignia, the
 * main hand is neither a SwordItem nor an AxeItem, or the brand is already at 3 or more.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.cydanex.headhuntermod.init.HeadhunterModModEnchantments;
import net.cydanex.headhuntermod.init.HeadhunterModModItems;

public class HHInsigniaItemRightClickproProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack mainhanditem = ItemStack.f_41583_;
		double appropriatelevelenchantment = 0;
		// Insignia in the off hand upgrades the main-hand weapon's enchantment, up to level 3
		if (HeadhunterModModItems.HH_INSIGNIA_ITEM_DROP.get() == (entity instanceof LivingEntity _livEnt
				? _livEnt.m_21206_()
				: ItemStack.f_41583_).m_41720_()) {
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() instanceof SwordItem)
					|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41720_() instanceof AxeItem))
					&& 3 > EnchantmentHelper.m_44843_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) {
				// A level of 2 becomes 3 here, while a level of 0 takes the else branch and gets
				// level 1.
				if (EnchantmentHelper.m_44843_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
					appropriatelevelenchantment = EnchantmentHelper.m_44843_(
							HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1;
					Map<Enchantment, Integer> enchantments = EnchantmentHelper
							.m_44831_((entity instanceof LivingEntity _livEnt
									? _livEnt.m_21205_()
									: ItemStack.f_41583_));
					// The old brand entry is stripped and the map written back before enchanting,
					// because adding an enchantment appends a new entry instead of replacing the
					// existing level.
					if (enchantments.containsKey(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get())) {
						enchantments.remove(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get());
						EnchantmentHelper.m_44865_(enchantments, (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21205_()
								: ItemStack.f_41583_));
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(
							HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(),
							(int) appropriatelevelenchantment);
				} else {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41663_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(), 1);
				}
				// One Insignia, matched by item type, is removed only for players and only after
				// an upgrade; a non-player entity is upgraded without losing anything.
				if (entity instanceof Player _player) {
					final ItemStack _setstack = new ItemStack(
							HeadhunterModModItems.HH_INSIGNIA_ITEM_DROP.get());
					((_player).m_150109_()).m_36022_(
							p -> _setstack.m_41720_() == p.m_41720_(), 1,
							((_player).f_36095_).m_39730_());
				}
			}
		}
	}
}
