// Stand-in (stubs/) for the host's net.minecraft.world.entity.ai.attributes.AttributeInstance: plain, only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/** The base value times each total multiplier (1 + amount), never below 0. */
public class AttributeInstance {
	private double baseValue;
	private final Map<Object, Double> totalMultipliers = new HashMap<>();

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public double m_22135_() {
		double value = baseValue;
		for (double amount : totalMultipliers.values())
			value *= 1 + amount;
		return Math.max(0, value);
	}

	public void multiplyTotal(Object source, double amount) {
		totalMultipliers.put(source, amount);
	}

	public void removeModifier(Object source) {
		totalMultipliers.remove(source);
	}
}
