/*
 * A GeckoLib-animated Mob that plays one named clip on demand: setAnimation stores a name, and the
 * controller added in registerControllers reads it whenever GeckoLib polls, stopping on "empty"
 * and otherwise playing that clip once. Each m_6075_ call also runs the Mob step and then passes
 * the level, the values of m_20185_, m_20186_ and m_20189_, and the entity to
 * ShadowGrabHandV2ProProcedure.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.ShadowGrabHandV2ProProcedure;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ShadowGrabHandEntity extends Mob implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	private String animationprocedure = "empty";

	public ShadowGrabHandEntity(EntityType<ShadowGrabHandEntity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	/**
	 * The new name takes effect on the controller's next poll, not at once. Null must not be
	 * passed, because the predicate calls equals on this field and would throw.
	 */
	public void setAnimation(String animation) {
		this.animationprocedure = animation;
	}

	public String getTexture() {
		return "shadowhandgrab";
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		ShadowGrabHandV2ProProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 4 is the GeckoLib transition length in ticks used when moving to a new clip.
		data.addAnimationController(new AnimationController<>(this, "procedure", 4, event -> {
			if (this.animationprocedure.equals("empty"))
				return PlayState.STOP;
			event.getController().setAnimation(new AnimationBuilder().addAnimation(this.animationprocedure, ILoopType.EDefaultLoopTypes.PLAY_ONCE));
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
