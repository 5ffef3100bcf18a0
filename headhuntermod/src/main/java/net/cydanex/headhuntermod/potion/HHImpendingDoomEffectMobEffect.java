/*
 * Declares a harmful status effect with a fixed colour value whose m_6742_ hands the affected
 * entity and its level to HHImpendingDoomEffectEndProProcedure, and whose m_6584_ answers true for
 * any duration or amplifier; m_19481_ supplies its translation key.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.cydanex.headhuntermod.procedures.HHImpendingDoomEffectEndProProcedure;

public class HHImpendingDoomEffectMobEffect extends MobEffect {
	public HHImpendingDoomEffectMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.hh_impending_doom_effect";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		HHImpendingDoomEffectEndProProcedure.execute(entity.f_19853_, entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
