/*
 * Applies contact damage from a headhunter-style entity while its current move is a melee or
 * charge move. It reads "headhuntercurrentmove" and "timer" from the attacker's persistent data to
 * decide whether the hit lands. A landed hit deals 8 damage through an EntityDamageSource named
 * "mob" and sets the victim's motion from the attacker's own m_20184_ vector. The kicks also add
 * MobEffects.f_19597_ for 60 ticks at level 1.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class HHCollisionDoDamageProProcedure {
	/**
	 * Here entity is the attacker and sourceentity is what it touched. Damage lands during a move's
	 * active timer window, or on any contact while charging.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		String alliedteam = "";
		// The attacker's "alliedteam" string is compared below with the victim's, so entities with
		// equal strings never damage each other.
		alliedteam = entity.getPersistentData().m_128461_("alliedteam");
		if (sourceentity instanceof LivingEntity) {
			// Victims are skipped if they are a Player whose m_150110_().f_35937_ is true, or if
			// they share the attacker's team string.
			if (!((sourceentity instanceof Player _plr && _plr.m_150110_().f_35937_)
					|| sourceentity.getPersistentData().m_128461_("alliedteam").equals(alliedteam))) {
				if ("leftkickslam".equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
					// The window is inclusive, so timer values 18 through 25 hit and 17 or 26 do
					// not.
					if (entity.getPersistentData().m_128459_("timer") >= 18 && entity.getPersistentData().m_128459_("timer") <= 25) {
						sourceentity.m_6469_(new EntityDamageSource("mob", entity), 8);
						if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, (false), (false)));
						// The horizontal push is the attacker's own X and Z motion scaled by
						// "kickknockback", with a fixed upward 0.2. An attacker standing still
						// therefore only lifts the victim.
						sourceentity.m_20256_(new Vec3((entity.m_20184_().m_7096_()) * (entity.getPersistentData().m_128459_("kickknockback")), 0.2,
								(entity.m_20184_().m_7094_()) * (entity.getPersistentData().m_128459_("kickknockback"))));
					}
				} else if ("doubleslash".equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
					// The double slash has two inclusive windows, 21–28 and 40–47, one for each
					// slash. It uses a fixed 0.5 scale and applies no effect.
					if ((entity.getPersistentData().m_128459_("timer") >= 21 && entity.getPersistentData().m_128459_("timer") <= 28)
							|| (entity.getPersistentData().m_128459_("timer") >= 40 && entity.getPersistentData().m_128459_("timer") <= 47)) {
						sourceentity.m_6469_(new EntityDamageSource("mob", entity), 8);
						sourceentity.m_20256_(new Vec3((entity.m_20184_().m_7096_()) * 0.5, 0.2, (entity.m_20184_().m_7094_()) * 0.5));
					}
				} else if ("rightkickpistol".equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
					if (entity.getPersistentData().m_128459_("timer") >= 18 && entity.getPersistentData().m_128459_("timer") <= 25) {
						sourceentity.m_6469_(new EntityDamageSource("mob", entity), 8);
						if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, (false), (false)));
						// Unlike the left kick, the right kick also scales the attacker's vertical
						// motion, so the victim's Y follows the attacker's.
						sourceentity.m_20256_(new Vec3((entity.m_20184_().m_7096_()) * (entity.getPersistentData().m_128459_("kickknockback")),
								(entity.m_20184_().m_7098_()) * (entity.getPersistentData().m_128459_("kickknockback")),
								(entity.m_20184_().m_7094_()) * (entity.getPersistentData().m_128459_("kickknockback"))));
					}
				} else if ("chargecontinue".equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
					// A charge has no timer gate, so every call made during "chargecontinue" deals
					// damage again.
					sourceentity.m_6469_(new EntityDamageSource("mob", entity), 8);
					sourceentity.m_20256_(new Vec3((entity.m_20184_().m_7096_()) * (entity.getPersistentData().m_128459_("kickknockback")), 0.2,
							(entity.m_20184_().m_7094_()) * (entity.getPersistentData().m_128459_("kickknockback"))));
				}
			}
		}
	}
}
