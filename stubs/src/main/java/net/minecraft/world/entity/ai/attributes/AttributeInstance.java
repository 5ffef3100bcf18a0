// Stand-in (stubs/) for the host's net.minecraft.world.entity.ai.attributes.AttributeInstance: plain, only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public double m_22135_() {
		return baseValue;
	}
}
