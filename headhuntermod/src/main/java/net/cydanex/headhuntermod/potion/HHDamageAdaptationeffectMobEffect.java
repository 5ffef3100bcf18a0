/*
 * Defines a beneficial effect that hands the affected entity to HHAdaptationeffectTickProProcedure
 * from m_6742_, with m_6584_ answering true for any duration and amplifier.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.cydanex.headhuntermod.procedures.HHAdaptationeffectTickProProcedure;

public class HHDamageAdaptationeffectMobEffect extends MobEffect {
	public HHDamageAdaptationeffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10066330);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.hh_damage_adaptationeffect";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The amplifier is not passed on, so every level of the effect runs the same procedure.
		HHAdaptationeffectTickProProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
