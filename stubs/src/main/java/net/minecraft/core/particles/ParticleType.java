// Stand-in (stubs/) for the host's net.minecraft.core.particles.ParticleType: plain, only what the mod calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {

	protected ParticleType(boolean overrideLimiter) {
	}
}
