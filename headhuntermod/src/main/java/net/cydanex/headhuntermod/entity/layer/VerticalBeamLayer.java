/*
 * Draws an extra glowing pass of the vertical beam geometry over an entity that a GeckoLib
 * renderer has already drawn, always with one fixed texture. Each call builds a render type from
 * LAYER, fetches the MODEL geometry through the parent's model and hands both to the parent
 * renderer, with the pose stack calls placed before and after that draw.
 */
package net.cydanex.headhuntermod.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class VerticalBeamLayer extends GeoLayerRenderer {
    private static final ResourceLocation LAYER = new ResourceLocation("headhunter_mod","textures/entities/verticalbeamglowtexture2.png");
    private static final ResourceLocation MODEL = new ResourceLocation("headhunter_mod", "geo/verticalbeamlessparticles.geo.json");

    public VerticalBeamLayer(IGeoRenderer<?> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, Entity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        RenderType glowType = RenderType.m_110488_(LAYER);
        matrixStackIn.m_85836_();
        matrixStackIn.m_85841_(1F, 1F, 1F);
        matrixStackIn.m_85837_(0, 0, 0);
        // The last four 1s are red, green, blue and alpha, so the texture keeps its own colors and
        // full opacity; of the many arguments, only the entity, partial ticks and light are passed
        // on.
        getRenderer().render(getEntityModel().getModel(MODEL), entityLivingBaseIn, partialTicks, glowType, matrixStackIn, bufferIn, bufferIn.m_6299_(glowType), packedLightIn, OverlayTexture.f_118083_, 1,1, 1, 1);
        matrixStackIn.m_85849_();
    }
}
