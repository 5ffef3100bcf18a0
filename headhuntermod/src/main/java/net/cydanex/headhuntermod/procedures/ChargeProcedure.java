/*
 * Advances a charge move one step per call, counting in the entity's persistent "timer" key. The
 * first call sets the chargestart animation and applies effect f_19597_ for 53 ticks at amplifier
 * 5; later calls only count until the timer reaches 55. Then it removes that effect, zeroes the
 * timer, sets headhuntercurrentmove to chargecontinue and sets the animation to empty.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

public class ChargeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		DamageSource damagesource = new DamageSource("generic");
		double attackrangefirstswing = 0;
		double damagevalue = 0;
		double attackrangesecondswing = 0;
		{
			Entity _ent = entity;
			// The key reads 0 when absent, so the first call sees 1.
			_ent.getPersistentData().m_128347_("timer", (_ent.getPersistentData().m_128459_("timer") + 1));
		}
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity _datEntSetS)
				_datEntSetS.setAnimation("animation.model.chargestart");
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 53, 5, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") >= 55) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19597_);
			{
				Entity _ent = entity;
				_ent.getPersistentData().m_128347_("timer", 0);
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().m_128359_("headhuntercurrentmove", ("chargecontinue"));
			}
			if (entity instanceof HeadHunterEntity _datEntSetS)
				_datEntSetS.setAnimation("empty");
		}
	}
}
