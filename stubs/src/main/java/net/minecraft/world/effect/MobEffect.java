// Stand-in (stubs/) for the host's net.minecraft.world.effect.MobEffect: plain, only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Hooks: m_6385_ when added, m_6742_ each tick that m_6584_ allows, m_6386_ when it ends. A vanilla
 * effect's own work is an attribute modifier, applied by the default start hook and taken off by
 * the default end hook.
 */
public class MobEffect {
	private final int color;
	private Attribute attribute;
	private double amount;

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

	/** While it lasts the attribute's total is multiplied by 1 + amount a level (MULTIPLY_TOTAL). */
	MobEffect multiplyTotal(Attribute attribute, double amount) {
		this.attribute = attribute;
		this.amount = amount;
		return this;
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		if (attribute != null)
			attributes.m_22146_(attribute).multiplyTotal(this, amount * (amplifier + 1));
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		if (attribute != null)
			attributes.m_22146_(attribute).removeModifier(this);
	}
}
