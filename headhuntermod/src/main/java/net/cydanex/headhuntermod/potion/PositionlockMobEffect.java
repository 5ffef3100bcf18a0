/*
 * Defines a harmful effect that runs PositionlockstartProcedure from m_6385_ and
 * PositionlockeffecttickProcedure from m_6742_, with m_6584_ returning true for every duration and
 * amplifier.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.cydanex.headhuntermod.procedures.PositionlockeffecttickProcedure;
import net.cydanex.headhuntermod.procedures.PositionlockstartProcedure;

public class PositionlockMobEffect extends MobEffect {
	public PositionlockMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.positionlock";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Both procedures get only the entity; the attribute map and amplifier are dropped, so all
		// levels of the effect act alike.
		PositionlockstartProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		PositionlockeffecttickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
