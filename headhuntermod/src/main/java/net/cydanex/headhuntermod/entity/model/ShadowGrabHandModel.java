/*
 * Maps the shadow grab hand entity to its GeckoLib files: one fixed animation and geometry pair,
 * plus a texture picked by the entity.
 */
package net.cydanex.headhuntermod.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cydanex.headhuntermod.entity.ShadowGrabHandEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ShadowGrabHandModel extends AnimatedGeoModel<ShadowGrabHandEntity> {
    @Override
    public ResourceLocation getAnimationResource(ShadowGrabHandEntity entity) {
        return new ResourceLocation("headhunter_mod", "animations/shadowhandgrabnoextendedarm.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ShadowGrabHandEntity entity) {
        return new ResourceLocation("headhunter_mod", "geo/shadowhandgrabnoextendedarm.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ShadowGrabHandEntity entity) {
        // The string from getTexture() becomes the file name under textures/entities with .png
        // appended, so it must be a bare name without a folder or an extension.
        return new ResourceLocation("headhunter_mod", "textures/entities/"+entity.getTexture() + ".png");
    }
}
