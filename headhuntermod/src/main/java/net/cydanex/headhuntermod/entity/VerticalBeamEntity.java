/*
 * A GeckoLib-enabled Mob with no animation controllers that, after each Mob m_6075_ step, passes
 * its level, the values of m_20185_, m_20186_ and m_20189_, and itself to
 * VerticalBeamTickProProcedure. Its texture name is fixed, and it is drawn by a GeoEntityRenderer
 * with VerticalBeamModel plus a VerticalBeamLayer.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.VerticalBeamTickProProcedure;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class VerticalBeamEntity extends Mob implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public VerticalBeamEntity(EntityType<VerticalBeamEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// This is the only entity shown here that changes its base builder: Attributes.f_22279_ is
		// set to 0.3 on top of Mob.m_21552_().
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3);
	}

	public String getTexture() {
		return "verticalbeamglowtexture";
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		VerticalBeamTickProProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
