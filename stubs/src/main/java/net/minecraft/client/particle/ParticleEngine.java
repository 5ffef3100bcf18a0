// Stand-in (stubs/) for the host's net.minecraft.client.particle.ParticleEngine: plain, only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
	/** Makes a particle type's provider from the type's sprite set. */
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet spriteSet);
	}
}
