/*
 * A mob that carries a texture name and hands its behaviour to
 * HeadHunterDoubleBodyTickProProcedure once per tick, after the inherited tick. It registers with
 * GeckoLib through its factory but adds no animation controllers. The constructor calls m_20242_
 * with true.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.HeadHunterDoubleBodyTickProProcedure;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HeadHunterDoubleBodyEntity extends Mob implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * Defaults to "headhunter"; setTexture replaces it with any string, without checking it, and
	 * getTexture returns it as stored.
	 */
	private String texture = "headhunter";

	public HeadHunterDoubleBodyEntity(EntityType<HeadHunterDoubleBodyEntity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	public void setTexture(String texture) {
		this.texture = texture;
	}

	public String getTexture() {
		return this.texture;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		HeadHunterDoubleBodyTickProProcedure.execute(this.f_19853_, this);
	}

	/**
	 * No controllers are added, so the factory drives no animation for this entity.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
