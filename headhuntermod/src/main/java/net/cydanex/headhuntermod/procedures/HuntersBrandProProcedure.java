/*
 * Applies a hunter's mark on critical hits: the CriticalHitEvent handler forwards the target,
 * attacker and damage modifier to execute, and the public overload runs the same logic with no
 * event. When the modifier is exactly 1.5, the target lacks HUNTERS_MARK and the attacker's item
 * from m_21205_ has a nonzero HUNTERS_BRAND_ENCHANTMENT level, the target gets the mark for 300
 * ticks at amplifier 0. Its persistent data then stores the attacker's m_20149_ string and resets
 * the mark's damage total and hit count.
 */
package net.cydanex.headhuntermod.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cydanex.headhuntermod.init.HeadhunterModModEnchantments;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

@Mod.EventBusSubscriber
public class HuntersBrandProProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		execute(event, event.getTarget(), event.getEntity(), event.getDamageModifier());
	}

	public static void execute(Entity entity, Entity sourceentity, double damagemodifier) {
		execute(null, entity, sourceentity, damagemodifier);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity, double damagemodifier) {
		if (entity == null || sourceentity == null)
			return;
		double huntersbrandlevel = 0;
		double randint = 0;
		double randintpotion = 0;
		// Any modifier other than exactly 1.5 adds nothing.
		if (damagemodifier == 1.5) {
			// An already marked target is not marked again, so its stored attacker and counters
			// stay as they are.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21023_(HeadhunterModModMobEffects.HUNTERS_MARK.get()) : false) == false) {
				if (EnchantmentHelper.m_44843_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(),
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HUNTERS_MARK.get(), 300, 0, false, false));
					entity.getPersistentData().m_128359_("damagesourceentity", sourceentity.m_20149_());
					entity.getPersistentData().m_128347_("totaldamagereceivedmark", 0);
					// The hit count starts at 1, while the damage total starts at 0.
					entity.getPersistentData().m_128347_("numberofhitsreceived", 1);
				}
			}
		}
	}
}
