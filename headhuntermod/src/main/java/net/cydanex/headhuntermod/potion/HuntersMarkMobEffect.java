/*
 * Defines a harmful effect with just a colour and a translation key; it adds no tick or start
 * behaviour.
 */
package net.cydanex.headhuntermod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HuntersMarkMobEffect extends MobEffect {
	public HuntersMarkMobEffect() {
		super(MobEffectCategory.HARMFUL, -13421569);
	}

	@Override
	public String m_19481_() {
		return "effect.headhunter_mod.hunters_mark";
	}
}
