/*
 * Runs one step of a sideways dodge to the right per call, using the "timer" value in persistent
 * data as a call count. On the first call of a cycle it sets the animation, turns the eyes toward
 * the entity returned by m_5448_ for a Mob, adds two 19-tick effects, and sets a velocity built
 * from the entity's yaw plus 90. A count of exactly 20 resets the timer and moves
 * "headhuntercurrentmove" into the previousmove history.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class DodgerightProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Counting in exact whole steps keeps the == 1.0 test true only on the first call after a
		// reset.
		entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1.0);
		if (entity.getPersistentData().m_128459_("timer") == 1.0) {
			if (entity instanceof HeadHunterEntity) {
				((HeadHunterEntity) entity).setAnimation("animation.model.dodgeright");
			}
			// The eye target is the position of the entity from m_5448_, with its middle
			// coordinate raised by 1.5. m_5448_ is read again for each coordinate.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19, 5, (false), (false)));
			// As in the left dodge, ROTATIONLOCK gets amplifier 5 here, matching the other effect.
			// Both effects last 19 ticks with ambient and visible off.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 19, 5, (false), (false)));
			(new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(1)), ClipContext.Block.OUTLINE,
					ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(), 0, entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(1)),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))
					.m_82546_((new Vec3(entity.m_20185_(), 0, entity.m_20189_()))).m_82541_();
			// sideways push: yaw turned 90 degrees to the right
			double _setval = Vec3.m_82498_(0, entity.m_146908_() + 90).m_82490_(1.5).m_7096_();
			(new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(1)), ClipContext.Block.OUTLINE,
					ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(), 0, entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(1)),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))
					.m_82546_((new Vec3(entity.m_20185_(), 0, entity.m_20189_()))).m_82541_();
			// The horizontal speed comes from Vec3.m_82498_ with pitch 0 and the turned yaw,
			// scaled by 1.5, with 0.2 upward. The z part rebuilds the same vector from the same
			// yaw, so both parts agree. For a yaw of 30, the angle used is 120.
			entity.m_20256_(new Vec3(_setval, 0.2, Vec3.m_82498_(0, entity.m_146908_() + 90).m_82490_(1.5).m_7094_()));
		} else if (entity.getPersistentData().m_128459_("timer") == 20.0) {
			// Only the exact value 20.0 resets here. Counting up by 1.0 from 0 reaches it on the
			// twentieth call.
			entity.getPersistentData().m_128347_("timer", 0.0);
			// The oldest slot goes first: previousmove3 takes previousmove2 before previousmove2
			// is replaced, and so on down to the current move, which becomes "none".
			entity.getPersistentData().m_128359_("previousmove3", (entity.getPersistentData().m_128461_("previousmove2")));
			entity.getPersistentData().m_128359_("previousmove2", (entity.getPersistentData().m_128461_("previousmove1")));
			entity.getPersistentData().m_128359_("previousmove1", (entity.getPersistentData().m_128461_("headhuntercurrentmove")));
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
		}
	}
}
