/*
 * Steps a three-shot pistol move on the shared persistent "timer". Call 1 starts the animation and
 * applies an effect, calls 23, 33 and 44 each fire through PistolShootProcedure, and from 61 on
 * the move clears itself, sets its cooldown flags and resets the timer.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

public class PistolTripleShotProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity) {
				HeadHunterEntity entityToSet = (HeadHunterEntity) (entity);
				entityToSet.setAnimation("animation.model.pistoltripleshot");
			}
			// Server side only: f_19597_ for 60 ticks at amplifier 5, with both boolean flags
			// false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 23 || entity.getPersistentData().m_128459_("timer") == 33) {
			PistolShootProcedure.execute(world, entity);
		} else if (entity.getPersistentData().m_128459_("timer") == 44) {
			PistolShootProcedure.execute(world, entity);
		} else if (entity.getPersistentData().m_128459_("timer") >= 61) {
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
			// "cooldownscaled" is read here before the line after next restores it to "defaultcooldown". For
			// example, 2 gives a movecooldown of 20.
			entity.getPersistentData().m_128347_("movecooldown", (10 * entity.getPersistentData().m_128459_("cooldownscaled")));
			entity.getPersistentData().m_128379_("moveended", true);
			entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
			// Back to 0, so the next run's first call sees 1 again and restarts the animation.
			entity.getPersistentData().m_128347_("timer", 0);
			if (entity instanceof HeadHunterEntity) {
				HeadHunterEntity entityToSet = (HeadHunterEntity) (entity);
				entityToSet.setAnimation("empty");
			}
		}
	}
}
