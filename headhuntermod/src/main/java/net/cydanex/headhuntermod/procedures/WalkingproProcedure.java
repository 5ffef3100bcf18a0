/*
 * Runs the walking move each tick while headhuntercurrentmove is "walking". While the mob has an
 * m_5448_ entity, it advances the shared timer and reapplies two 2-tick effects. The move ends by
 * resetting timer to 0 and the move to "none" after 40 ticks, or once the mob is within 12 units
 * of that entity. It also ends at once when there is no such entity.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class WalkingproProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double randintaggroclose = 0;
		if (entity.getPersistentData().m_128461_("headhuntercurrentmove").equals("walking")) {
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1);
				// Distance is measured in full 3D. For example, 9 across and 8 up gives about
				// 12.04, so walking continues.
				if (entity.getPersistentData().m_128459_("timer") >= 40 || new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
						.m_82554_(new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_())) <= 12) {
					entity.getPersistentData().m_128347_("timer", 0);
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
				}
				// The effects are applied even on the tick the move ends, and because they last
				// only 2 ticks at amplifier 1, they fade soon after the calls stop.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 1, false, false));
			} else {
				entity.getPersistentData().m_128347_("timer", 0);
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
			}
		}
	}
}
