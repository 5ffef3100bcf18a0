/*
 * Maps the vertical beam entity to GeckoLib resources. Its geometry file is the same one
 * VerticalBeamLayer draws, so that layer redraws this geometry with its glow texture.
 */
package net.cydanex.headhuntermod.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cydanex.headhuntermod.entity.VerticalBeamEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VerticalBeamModel extends AnimatedGeoModel<VerticalBeamEntity> {
    @Override
    public ResourceLocation getAnimationResource(VerticalBeamEntity entity) {
        return new ResourceLocation("headhunter_mod", "animations/verticalbeamlessparticles.animation.json");
    }
    @Override
    public ResourceLocation getModelResource(VerticalBeamEntity entity) {
        return new ResourceLocation("headhunter_mod", "geo/verticalbeamlessparticles.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(VerticalBeamEntity entity) {
        // The base texture here comes from the entity, while the glow texture in VerticalBeamLayer
        // stays fixed.
        return new ResourceLocation("headhunter_mod", "textures/entities/"+entity.getTexture() + ".png");
    }

}
