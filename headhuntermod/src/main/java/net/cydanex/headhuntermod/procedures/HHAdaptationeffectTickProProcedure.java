/*
 * Each call checks whether a LivingEntity has HH_DAMAGE_ADAPTATIONEFFECT with an m_19564_ value of
 * at least 2. If so, it adds a one-tick MobEffects.f_19606_ instance through m_7292_. That
 * instance is skipped when m_5776_ on the entity's f_19853_ is true, and it is hidden because both
 * flags are false.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class HHAdaptationeffectTickProProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity, or that lacks the effect, counts as 0 and fails
		// the test.
		if ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get())
				? _livEnt2.m_21124_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()).m_19564_()
				: 0) >= 2) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1,
						(int) Math.floor(((entity instanceof LivingEntity _livEnt13 && _livEnt13.m_21023_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get())
								? _livEnt13.m_21124_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()).m_19564_()
								: 0) - 2) / 1),
						false, false));
		}
	}
}
