// Stand-in (stubs/) for the host's net.minecraft.world.effect.MobEffect: plain, only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/** Hooks: m_6385_ when added, m_6742_ each tick that m_6584_ allows, m_6386_ when it ends. */
public class MobEffect {
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.color = color;
	}

	public String m_19481_() {
		return "effect." + color;
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
	}
}
