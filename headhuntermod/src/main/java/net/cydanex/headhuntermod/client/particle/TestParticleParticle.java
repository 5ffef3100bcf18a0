/*
 * A textured particle built by the factory from provider. It forwards position and velocity to its
 * parent, hands the sprite set to m_108335_, and overrides only the render type.
 */
package net.cydanex.headhuntermod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class TestParticleParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		// The particle type passed in is ignored; every particle shares the sprite set captured
		// here.
		return (type, level, x, y, z, vx, vy, vz) -> new TestParticleParticle(level, x, y, z, vx, vy, vz, spriteSet);
	}

	protected TestParticleParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(level, x, y, z, vx, vy, vz);
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
