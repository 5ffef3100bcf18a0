// Stand-in (stubs/) for the host's software.bernie.geckolib3.renderers.geo.GeoEntityRenderer: plain, only what the mod calls.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import standin.HostLog;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
	private final AnimatedGeoModel<T> modelProvider;
	private final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();

	protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager);
		this.modelProvider = modelProvider;
	}

	public final boolean addLayer(GeoLayerRenderer<T> layer) {
		return layerRenderers.add(layer);
	}

	@Override
	public GeoModelProvider<T> getGeoModelProvider() {
		return modelProvider;
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return modelProvider.getTextureResource(animatable);
	}

	/** Steps the entity's animations, records its model, texture and the animations asked for, then draws its layers. */
	@Override
	public void m_7392_(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		modelProvider.setCustomAnimations(animatable, animatable.m_19879_());
		List<String> animations = new ArrayList<>();
		for (AnimationController<?> controller : animatable.getFactory().getOrCreateAnimationData(animatable.m_19879_()).getAnimationControllers().values())
			animations.add(controller.getName() + ": " + (controller.getCurrentAnimation() == null ? "none" : controller.getCurrentAnimation()));
		// Only this log line stands for the draw: unlike GeckoLib, no vertices go to bufferSource.
		HostLog.record("render " + modelProvider.getModel(modelProvider.getModelResource(animatable)) + " with " + m_5478_(animatable) + ", animations " + animations);
		// Layers get zero limb swing, head yaw and pitch here, where GeckoLib passes values worked
		// out from the entity.
		for (GeoLayerRenderer<T> layer : layerRenderers)
			layer.render(poseStack, bufferSource, packedLight, animatable, 0, 0, partialTick, animatable.f_19797_ + partialTick, 0, 0);
	}
}
