// Stand-in (stubs/) for the host's net.minecraft.core.particles.SimpleParticleType: plain, only what the mod calls.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	private final String vanillaName;

	public SimpleParticleType(boolean overrideLimiter) {
		this(overrideLimiter, null);
	}

	SimpleParticleType(boolean overrideLimiter, String vanillaName) {
		super(overrideLimiter);
		this.vanillaName = vanillaName;
	}

	@Override
	public String toString() {
		// Names the particle; the game's class keeps Object's toString.
		return vanillaName != null ? vanillaName : String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(this));
	}
}
