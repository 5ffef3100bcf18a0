// Stand-in (stubs/) for the host's net.minecraft.util.Mth: plain, only what the mod calls.
package net.minecraft.util;

public class Mth {
	/** nextInt: both bounds included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.m_188503_(max - min + 1);
	}

	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : min + random.m_188500_() * (max - min);
	}

	/** wrapDegrees: the same angle within -180..180. */
	public static float m_14177_(float degrees) {
		float wrapped = degrees % 360F;
		if (wrapped >= 180F)
			wrapped -= 360F;
		if (wrapped < -180F)
			wrapped += 360F;
		return wrapped;
	}
}
