package net.cydanex.headhuntermod.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

/**
 * Runs the counter stance one call at a time. The "timer" value in persistent data is the step
 * counter. The stance lasts 26 calls and then hands over to the "counterhold" move.
 */
public class CounterstanceProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1.0);
		// Step 1 only: it starts the animation and adds two 30-tick effects at amplifier 5. The
		// effects are added only when the level's check is false.
		if (entity.getPersistentData().m_128459_("timer") == 1.0) {
			if (entity instanceof HeadHunterEntity) {
				((HeadHunterEntity) entity).setAnimation("animation.model.counterstance");
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, (int) 5, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, (int) 5, (false), (false)));
		} else if (entity.getPersistentData().m_128459_("timer") >= 26.0) {
			// The counter is set back to 0 so the next move's first call reads 1 and runs that
			// move's start branch.
			entity.getPersistentData().m_128347_("timer", 0.0);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "counterhold");
		} else if ((entity instanceof Mob _mobEnt && _mobEnt.m_5448_() != null) != false) {
			// keep facing the target while holding the stance
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
					(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
		}
	}
}
