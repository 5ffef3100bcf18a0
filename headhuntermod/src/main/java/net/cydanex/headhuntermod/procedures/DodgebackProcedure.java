/*
 * Runs one step of a backward dodge each time execute is called, using a "timer" count kept in the
 * entity's persistent data. The first call of a cycle does the setup: it starts the animation,
 * turns the eyes toward the entity returned by m_5448_ when the entity is a Mob, adds two 19-tick
 * effects and sets a velocity pointing away from the block hit by a short ray from the eyes. The
 * call that brings the count to 20 or more closes the cycle: it zeroes the timer and shifts the
 * move history stored in the same persistent data.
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

public class DodgebackProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Adding 1.0 to a whole-number double is exact, so the equality tests below hold as
		// expected. The count is 1 on the first call, 2 to 19 on the calls in between, and 20 on
		// the twentieth.
		entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1.0);
		if (entity.getPersistentData().m_128459_("timer") == 1.0) {
			if (entity instanceof HeadHunterEntity) {
				((HeadHunterEntity) entity).setAnimation("animation.model.dodgeback");
			}
			// The check and each coordinate read call m_5448_ again rather than storing the
			// result. A non-Mob gives null here, so it skips the turn.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			// Both effects last 19 ticks with ambient and visible set to false. Each is added only
			// when m_5776_ on the entity's level is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19, 5, (false), (false)));
			// ROTATIONLOCK uses amplifier 1 here. The push that follows takes the horizontal
			// offset from the hit block to the entity. For an entity at x 10.5, z 5.5 and a block
			// at 12, 5, the offset is (-1.5, 0, 0.5) before m_82541_. Its x and z are then
			// doubled, with 0.1 as the vertical part.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 19, 1, (false), (false)));
			// push away from the block position two blocks ahead of the eyes
			entity.m_20256_(new Vec3(new Vec3(entity.m_20185_() - (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1),
					entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()), 0,
					entity.m_20189_() - (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())).m_82541_().m_7096_()
					* 2, 0.1, new Vec3(entity.m_20185_() - (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)),
							ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()), 0,
							entity.m_20189_() - (entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())).m_82541_().m_7094_()
					* 2));
		} else if (entity.getPersistentData().m_128459_("timer") >= 20.0) {
			// The reset runs when the count is 20 or more, so a count pushed past 20 still closes
			// the cycle. The next call then starts again at 1.
			entity.getPersistentData().m_128347_("timer", 0.0);
			// The history shifts oldest first, so no value is overwritten before it is copied.
			// With current "dodgeback", previousmove1 "a" and previousmove2 "b", the result is
			// previousmove3 "b", previousmove2 "a", previousmove1 "dodgeback" and current "none".
			entity.getPersistentData().m_128359_("previousmove3", (entity.getPersistentData().m_128461_("previousmove2")));
			entity.getPersistentData().m_128359_("previousmove2", (entity.getPersistentData().m_128461_("previousmove1")));
			entity.getPersistentData().m_128359_("previousmove1", (entity.getPersistentData().m_128461_("headhuntercurrentmove")));
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
		}
	}
}
