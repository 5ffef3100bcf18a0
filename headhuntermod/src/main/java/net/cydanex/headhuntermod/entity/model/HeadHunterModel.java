/*
 * Maps HeadHunterEntity to its GeckoLib resources in the headhunter_mod namespace. The animation
 * and geometry paths are constants, while the texture path is rebuilt on every call from the
 * entity's getTexture().
 */
package net.cydanex.headhuntermod.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Same animation and geo files as TestingmobheadhunterModel; the texture follows the entity
 * (headhunterexperimentaltexture after awakening).
 */
public class HeadHunterModel extends AnimatedGeoModel<HeadHunterEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeadHunterEntity entity) {
		return new ResourceLocation("headhunter_mod", "animations/headhunter.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HeadHunterEntity entity) {
		return new ResourceLocation("headhunter_mod", "geo/headhunter.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HeadHunterEntity entity) {
		// Example: getTexture() returning "headhunter" gives
		// headhunter_mod:textures/entities/headhunter.png.
		return new ResourceLocation("headhunter_mod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
