/*
 * Runs the counterstance wind-up, one step per call, driven by the shared persistent "timer"
 * value. On the first step it forces the animation and applies two hidden 30-tick effects. On
 * steps 2 to 25 it turns the entity's eyes toward its Mob target, if it has one. At 26 it resets
 * the timer and sets "headhuntercurrentmove" to "counterhold", the state that CounterholdProcedure
 * acts on.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

public class CounterstanceProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The increment comes first, so a timer left at 0 by the previous move makes this call
		// step 1.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		if (entity instanceof HeadHunterEntity _datEntSetS)
			_datEntSetS.setAnimation("animation.model.counterstance");
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity _datEntSetS)
				_datEntSetS.overrideAnimation("animation.model.counterstance");
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 5, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 5, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") >= 26) {
			// Zeroing the timer before the hand-off means the next timer-driven move starts
			// counting from 1 again.
			entity.getPersistentData().m_128347_("timer", 0);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "counterhold");
		} else if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
			// The look point is the target's position raised by 1.5.
			entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
					new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5,
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
		}
	}
}
