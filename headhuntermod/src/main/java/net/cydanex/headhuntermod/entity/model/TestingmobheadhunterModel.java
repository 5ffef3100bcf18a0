/*
 * Maps the test headhunter mob to GeckoLib resources using the same animation and geometry files
 * as the double-body model, so edits to those files affect both entities. Only the texture
 * differs, and each entity chooses its own.
 */
package net.cydanex.headhuntermod.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cydanex.headhuntermod.entity.TestingmobheadhunterEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TestingmobheadhunterModel extends AnimatedGeoModel<TestingmobheadhunterEntity> {


    @Override
    public ResourceLocation getAnimationResource(TestingmobheadhunterEntity object) {
        return new ResourceLocation("headhunter_mod", "animations/headhunter.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TestingmobheadhunterEntity object) {
        return new ResourceLocation("headhunter_mod", "geo/headhunter.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TestingmobheadhunterEntity object) {
        // The path is rebuilt from getTexture() on every call, so a texture change on the entity
        // shows up at the next lookup.
        return new ResourceLocation("headhunter_mod", "textures/entities/" + object.getTexture() + ".png");
    }
}
