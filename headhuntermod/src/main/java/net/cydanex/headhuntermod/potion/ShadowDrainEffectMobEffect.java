/*
 * Defines a harmful effect that carries only a colour and its translation key, with no behaviour
 * of its own.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShadowDrainEffectMobEffect extends MobEffect {
	public ShadowDrainEffectMobEffect() {
		super(MobEffectCategory.HARMFUL, -13434880);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.shadow_drain_effect";
	}
}
