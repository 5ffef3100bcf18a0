// Stand-in (stubs/) for the host's net.minecraft.nbt.CompoundTag: plain, only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Doubles, strings and booleans by key; a missing key reads as 0, "" or false. */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean b ? b : values.get(key) instanceof Number n && n.doubleValue() != 0;
	}

	/** merge: copies every key of the other tag over this one. */
	public CompoundTag m_128391_(CompoundTag other) {
		values.putAll(other.values);
		return this;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
