/*
 * Defines a harmful effect whose only behaviour is to start HHImpendingDoomStartProProcedure from
 * m_6385_.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.cydanex.headhuntermod.procedures.HHImpendingDoomStartProProcedure;

public class HHInitiateImpendingDoomMobEffect extends MobEffect {
	public HHInitiateImpendingDoomMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.hh_initiate_impending_doom";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Only the entity is passed, so the amplifier that callers such as PistolShootProcedure's
		// shot set does not reach the procedure.
		HHImpendingDoomStartProProcedure.execute(entity);
	}
}
