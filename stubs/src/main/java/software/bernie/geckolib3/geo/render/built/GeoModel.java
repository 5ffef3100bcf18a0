// Stand-in (stubs/) for the host's software.bernie.geckolib3.geo.render.built.GeoModel: plain, only what the mod calls.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.resources.ResourceLocation;

/** A model named by its geo file; the stand-in reads no geo JSON. */
public class GeoModel {
	private final ResourceLocation location;

	public GeoModel(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public String toString() {
		return location.toString();
	}
}
