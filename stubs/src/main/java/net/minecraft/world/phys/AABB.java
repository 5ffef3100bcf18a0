// Stand-in (stubs/) for the host's net.minecraft.world.phys.AABB: plain, only what the mod calls.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = Math.min(x1, x2);
		f_82289_ = Math.min(y1, y2);
		f_82290_ = Math.min(z1, z2);
		f_82291_ = Math.max(x1, x2);
		f_82292_ = Math.max(y1, y2);
		f_82293_ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	/** ofSize: a box of these sizes centred on a point. */
	public static AABB m_165882_(Vec3 center, double x, double y, double z) {
		return new AABB(center.f_82479_ - x / 2, center.f_82480_ - y / 2, center.f_82481_ - z / 2, center.f_82479_ + x / 2, center.f_82480_ + y / 2, center.f_82481_ + z / 2);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	public AABB m_82400_(double d) {
		return m_82377_(d, d, d);
	}

	public boolean m_82381_(AABB o) {
		return f_82288_ <= o.f_82291_ && f_82291_ >= o.f_82288_ && f_82289_ <= o.f_82292_ && f_82292_ >= o.f_82289_ && f_82290_ <= o.f_82293_ && f_82293_ >= o.f_82290_;
	}

	/** clip: where the segment first enters this box, if it does. */
	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
		double[] lo = { f_82288_, f_82289_, f_82290_ }, hi = { f_82291_, f_82292_, f_82293_ };
		double[] a = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { to.f_82479_ - a[0], to.f_82480_ - a[1], to.f_82481_ - a[2] };
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			if (d[i] == 0) {
				if (a[i] < lo[i] || a[i] > hi[i])
					return Optional.empty();
				continue;
			}
			double t1 = (lo[i] - a[i]) / d[i], t2 = (hi[i] - a[i]) / d[i];
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		// A segment starting inside the box gives its start point here, since enter stays 0,
		// whereas Minecraft's clip then returns empty.
		return enter <= exit ? Optional.of(from.m_165921_(to, enter)) : Optional.empty();
	}
}
