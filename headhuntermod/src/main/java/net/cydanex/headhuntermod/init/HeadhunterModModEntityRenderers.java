/*
 * Client-only registration of a renderer for every entity type in HeadhunterModModEntities. Five
 * GeckoLib types get a GeoEntityRenderer built around their model, and VERTICAL_BEAM's renderer
 * also gets a VerticalBeamLayer. Three types go through the mobRenderer helper with a layered
 * model and a fixed texture name. The remaining five use NoopRenderer, so nothing is drawn for
 * them.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cydanex.headhuntermod.client.model.Modeldirectionlock;
import net.cydanex.headhuntermod.client.model.Modellaserbeammodel;
import net.cydanex.headhuntermod.entity.VerticalBeamEntity;
import net.cydanex.headhuntermod.entity.layer.VerticalBeamLayer;
import net.cydanex.headhuntermod.entity.model.*;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * value = Dist.CLIENT keeps this subscriber off dedicated servers, where the client renderer
 * classes it references do not exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeadhunterModModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each lambda runs whenever a renderer is created, so every renderer gets its own new
		// model instance.
		event.registerEntityRenderer(HeadhunterModModEntities.HEAD_HUNTER.get(), context -> new GeoEntityRenderer<>(context, new HeadHunterModel()) {
		});
		event.registerEntityRenderer(HeadhunterModModEntities.HEAD_HUNTER_DOUBLE_BODY.get(), context -> new GeoEntityRenderer<>(context, new HeadHunterDoubleBodyModel()) {
		});
		event.registerEntityRenderer(HeadhunterModModEntities.SHADOW_GRAB_HAND.get(), context -> new GeoEntityRenderer<>(context, new ShadowGrabHandModel()) {
		});
		event.registerEntityRenderer(HeadhunterModModEntities.TESTINGMOBHEADHUNTER.get(), context -> new GeoEntityRenderer<>(context, new TestingmobheadhunterModel()) {
		});
		// The explicit type argument and the instance initializer let addLayer reach this renderer
		// while it is being built. The layer is attached once per renderer.
		event.registerEntityRenderer(HeadhunterModModEntities.VERTICAL_BEAM.get(), context -> new GeoEntityRenderer<VerticalBeamEntity>(context, new VerticalBeamModel()) {
			{
				addLayer(new VerticalBeamLayer(this));
			}
		});
		// DIRECTIONLOCK and DIRECTIONLOCK_2 share the Modeldirectionlock class, its LAYER_LOCATION
		// and the directionlock texture. Each renderer still gets its own model from
		// context.m_174023_.
		event.registerEntityRenderer(HeadhunterModModEntities.DIRECTIONLOCK.get(), context -> mobRenderer(context, new Modeldirectionlock<>(context.m_174023_(Modeldirectionlock.LAYER_LOCATION)), "directionlock"));
		event.registerEntityRenderer(HeadhunterModModEntities.DIRECTIONLOCK_2.get(), context -> mobRenderer(context, new Modeldirectionlock<>(context.m_174023_(Modeldirectionlock.LAYER_LOCATION)), "directionlock"));
		event.registerEntityRenderer(HeadhunterModModEntities.LASER_BEAM.get(), context -> mobRenderer(context, new Modellaserbeammodel<>(context.m_174023_(Modellaserbeammodel.LAYER_LOCATION)), "laserbeam"));
		event.registerEntityRenderer(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), NoopRenderer::new);
		event.registerEntityRenderer(HeadhunterModModEntities.ENHANCED_SWORD_WAVE.get(), NoopRenderer::new);
		event.registerEntityRenderer(HeadhunterModModEntities.HELPER_PISTOL_SPECIAL_MOVE_1.get(), NoopRenderer::new);
		event.registerEntityRenderer(HeadhunterModModEntities.HELPER_CHARGE_CONTINUE_PISTOL.get(), NoopRenderer::new);
		event.registerEntityRenderer(HeadhunterModModEntities.TESTRANGE.get(), NoopRenderer::new);
	}

	/**
	 * Wraps a model in a MobRenderer with a 0.5f shadow radius whose m_5478_ ignores the entity.
	 * Example: texture "laserbeam" gives headhunter_mod:textures/entities/laserbeam.png on every
	 * call.
	 */
	private static <T extends Mob> MobRenderer<T, EntityModel<T>> mobRenderer(EntityRendererProvider.Context context, EntityModel<T> model, String texture) {
		return new MobRenderer<>(context, model, 0.5f) {
			@Override
			public ResourceLocation m_5478_(T entity) {
				return new ResourceLocation("headhunter_mod", "textures/entities/" + texture + ".png");
			}
		};
	}
}
