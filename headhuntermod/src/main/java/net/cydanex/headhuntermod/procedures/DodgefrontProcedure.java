/*
 * Runs one step of a forward dodge per call, counting calls in the "timer" value of the entity's
 * persistent data. The first call of a cycle sets the animation, turns the eyes toward the entity
 * returned by m_5448_ for a Mob, adds two 19-tick effects, and sets a velocity toward the block
 * hit by a ray cast two units ahead of the eyes. When the count reaches exactly 20, the timer goes
 * back to 0 and the move history keys shift by one place.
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

public class DodgefrontProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1.0);
		// The first call after a reset is the only one with a count of 1.0, so the setup runs once
		// per 20-call cycle.
		if (entity.getPersistentData().m_128459_("timer") == 1.0) {
			if (entity instanceof HeadHunterEntity) {
				((HeadHunterEntity) entity).setAnimation("animation.model.dodgefront");
			}
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 19, 5, (false), (false)));
			// ROTATIONLOCK has amplifier 1, as in the backward dodge. The velocity that follows is
			// the raw offset from the entity to the hit block's corner, with 0.2 upward. For an
			// entity at x 10.5, z 5.5 and a block at 12, 5, the velocity is (1.5, 0.2, -0.5), so a
			// nearer hit gives a smaller leap.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 19, 1, (false), (false)));
			// leap towards the block position two blocks ahead of the eyes
			entity.m_20256_(new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)), ClipContext.Block.OUTLINE,
					ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_() - entity.m_20185_(),
					0.2, entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(2)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()
					- entity.m_20189_()));
		} else if (entity.getPersistentData().m_128459_("timer") == 20.0) {
			// Only the exact value 20.0 resets here. Counting up by 1.0 from 0 reaches it on the
			// twentieth call.
			entity.getPersistentData().m_128347_("timer", 0.0);
			// Shifting starts at previousmove3, so each slot copies its neighbour before that
			// neighbour is overwritten.
			entity.getPersistentData().m_128359_("previousmove3", (entity.getPersistentData().m_128461_("previousmove2")));
			entity.getPersistentData().m_128359_("previousmove2", (entity.getPersistentData().m_128461_("previousmove1")));
			entity.getPersistentData().m_128359_("previousmove1", (entity.getPersistentData().m_128461_("headhuntercurrentmove")));
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
		}
	}
}
