// Stand-in (stubs/) for the host's net.minecraft.world.damagesource.DamageSource: plain, only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private boolean bypassArmor;

	public DamageSource(String msgId) {
	}

	public Entity m_7639_() {
		return null;
	}

	public Vec3 m_7270_() {
		return m_7639_() == null ? null : m_7639_().m_20182_();
	}

	public DamageSource m_19380_() {
		bypassArmor = true;
		return this;
	}

	public boolean m_19378_() {
		return bypassArmor;
	}

	/**
	 * Sets no flag here; the host's builder records one on the source.
	 */
	public DamageSource m_19382_() {
		return this;
	}

	public DamageSource m_238403_() {
		return this;
	}
}
