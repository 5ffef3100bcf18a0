// Stand-in (stubs/) for the host's net.minecraft.client.particle.Particle: plain, only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle where it was made, with its motion; the stand-in neither ticks nor draws it. */
public abstract class Particle {
	final RandomSource random = RandomSource.m_216327_();
	private final double x, y, z, xd, yd, zd;

	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}

	public abstract ParticleRenderType m_7556_();

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + x + ", " + y + ", " + z + " moving " + xd + ", " + yd + ", " + zd + " (" + m_7556_() + ")";
	}
}
