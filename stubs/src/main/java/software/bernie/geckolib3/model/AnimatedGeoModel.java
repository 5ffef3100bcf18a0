// Stand-in (stubs/) for the host's software.bernie.geckolib3.model.AnimatedGeoModel: plain, only what the mod calls.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
	public abstract ResourceLocation getAnimationResource(T animatable);

	/** One animation step: each controller of this instance asks its predicate. */
	public void setCustomAnimations(T animatable, int instanceId) {
		for (AnimationController<?> controller : animatable.getFactory().getOrCreateAnimationData(instanceId).getAnimationControllers().values())
			controller.process();
	}
}
