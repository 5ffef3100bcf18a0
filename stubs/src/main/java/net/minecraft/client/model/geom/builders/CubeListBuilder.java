// Stand-in (stubs/) for the host's net.minecraft.client.model.geom.builders.CubeListBuilder: plain, only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Boxes, each at the texture offset set before it. */
public class CubeListBuilder {
	final List<String> cubes = new ArrayList<>();
	private int u, v;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
		cubes.add("box " + width + "x" + height + "x" + depth + " from " + x + "," + y + "," + z + " uv " + u + "," + v);
		return this;
	}
}
