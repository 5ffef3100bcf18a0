/*
 * Reacts when sourceentity hurts the entity. If the entity is in the "counterhold" move and the
 * attacker's alliedteam differs, it clears counterholdstacks, switches the move and animation to
 * "counterattack", and passes the entity's first passenger to m_146870_ when m_20160_ holds and
 * m_5776_ is false for that passenger's level. It then keeps a changetargetlikeliness counter that
 * decides when to swap the current target for the attacker. With no current target, an eligible
 * attacker becomes the target at once.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

public class HH_Hurt_proProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Entity targetentity = null;
		double changetargetlikeliness = 0;
		if (sourceentity instanceof LivingEntity && ("counterhold").equals(entity.getPersistentData().m_128461_("headhuntercurrentmove")) && !sourceentity.getPersistentData().m_128461_("alliedteam").equals(entity.getPersistentData().m_128461_("alliedteam"))) {
			entity.getPersistentData().m_128347_("counterholdstacks", 0);
			if (entity.m_20160_() && !entity.m_146895_().f_19853_.m_5776_()) {
				entity.m_146895_().m_146870_();
			}
			if (entity instanceof HeadHunterEntity _datEntSetStr)
				_datEntSetStr.setAnimation("animation.model.counterattack");
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "counterattack");
		}
		// A hit from the current target stores a value 6 below the stored changetargetlikeliness,
		// and a hit from anyone else stores a value 4 above it.
		if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
			targetentity = (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null);
			if (sourceentity instanceof LivingEntity) {
				changetargetlikeliness = entity.getPersistentData().m_128459_("changetargetlikeliness");
				if (sourceentity == targetentity) {
					entity.getPersistentData().m_128347_("changetargetlikeliness", changetargetlikeliness - 6);
				} else {
					entity.getPersistentData().m_128347_("changetargetlikeliness", changetargetlikeliness + 4);
				}
				// This test uses the value read before this hit changed it. For example, a stored
				// 26 with a hit from a non-target is first written as 30, then the attacker
				// becomes the target and the counter is set back to 0.
				if (changetargetlikeliness > 24) {
					if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
						_entity.m_6710_(_ent);
					entity.getPersistentData().m_128347_("changetargetlikeliness", 0);
				} else if (changetargetlikeliness < 0) {
					entity.getPersistentData().m_128347_("changetargetlikeliness", 0);
				}
			}
		} else {
			// The attacker becomes the target unless it is a Player with the f_35937_ flag set, or
			// it shares the entity's alliedteam.
			if (sourceentity instanceof LivingEntity && !((sourceentity instanceof Player _plr && _plr.m_150110_().f_35937_) || !(!sourceentity.getPersistentData().m_128461_("alliedteam").equals(entity.getPersistentData().m_128461_("alliedteam"))))) {
				if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
					_entity.m_6710_(_ent);
			}
		}
	}
}
