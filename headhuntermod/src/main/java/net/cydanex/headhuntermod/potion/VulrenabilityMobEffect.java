/*
 * Defines a harmful effect with only a colour and a translation key, adding no behaviour of its
 * own.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VulrenabilityMobEffect extends MobEffect {
	public VulrenabilityMobEffect() {
		super(MobEffectCategory.HARMFUL, -6750208);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.vulrenability";
	}
}
