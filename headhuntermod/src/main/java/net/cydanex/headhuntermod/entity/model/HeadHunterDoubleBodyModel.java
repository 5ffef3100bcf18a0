/*
 * Tells GeckoLib which animation, geometry and texture files to use for the double-body headhunter
 * entity. The animation and geometry are the same fixed files the test mob uses, and only the
 * texture changes per entity.
 */
package net.cydanex.headhuntermod.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cydanex.headhuntermod.entity.HeadHunterDoubleBodyEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HeadHunterDoubleBodyModel extends AnimatedGeoModel<HeadHunterDoubleBodyEntity> {

    @Override
    public ResourceLocation getAnimationResource(HeadHunterDoubleBodyEntity object) {
        return new ResourceLocation("headhunter_mod", "animations/headhunter.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HeadHunterDoubleBodyEntity object) {
        return new ResourceLocation("headhunter_mod", "geo/headhunter.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HeadHunterDoubleBodyEntity object) {
        // For example, if getTexture() returns "headhunter", this gives
        // headhunter_mod:textures/entities/headhunter.png; a null would be concatenated as
        // "null.png".
        return new ResourceLocation("headhunter_mod", "textures/entities/" + object.getTexture() + ".png");
    }

}
