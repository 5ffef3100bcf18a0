// Stand-in (stubs/) for the host's net.minecraft.core.particles.ParticleOptions: plain, only what the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
