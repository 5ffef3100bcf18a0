// Stand-in (stubs/) for the host's software.bernie.geckolib3.renderers.geo.IGeoRenderer: plain, only what the mod calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import standin.HostLog;

public interface IGeoRenderer<T> {
	GeoModelProvider<T> getGeoModelProvider();

	/** Records the model drawn and its render type. */
	default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		HostLog.record("render " + model + " as " + type);
	}
}
