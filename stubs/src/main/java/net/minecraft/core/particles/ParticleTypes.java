// Stand-in (stubs/) for the host's net.minecraft.core.particles.ParticleTypes: plain, only what the mod calls.
package net.minecraft.core.particles;

/** The vanilla particles the mod sends, named by their fields. */
public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = new SimpleParticleType(false, "minecraft:f_123744_");
	public static final SimpleParticleType f_123746_ = new SimpleParticleType(false, "minecraft:f_123746_");
	public static final SimpleParticleType f_123756_ = new SimpleParticleType(false, "minecraft:f_123756_");
	public static final SimpleParticleType f_123766_ = new SimpleParticleType(false, "minecraft:f_123766_");
	public static final SimpleParticleType f_123792_ = new SimpleParticleType(false, "minecraft:f_123792_");
	public static final SimpleParticleType f_123798_ = new SimpleParticleType(false, "minecraft:f_123798_");
	public static final SimpleParticleType f_123799_ = new SimpleParticleType(false, "minecraft:f_123799_");
}
