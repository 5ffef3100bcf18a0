/*
 * Fires one pistol shot through PistolShootProcedure the first time it runs while the mob has a
 * target, then sets "helperchargepistol" so later calls skip the shot. Every call queues server
 * work with delay 30 that removes the entity when m_5776_ is false.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.cydanex.headhuntermod.HeadhunterModMod;

public class HelperchargecontinuepistoldespawnproProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// An absent key or any value other than "true" counts as not yet fired.
		if (("true").equals(entity.getPersistentData().m_128461_("helperchargepistol")) == false) {
			if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
				PistolShootProcedure.execute(world,entity);
				entity.getPersistentData().m_128359_("helperchargepistol", "true");
			}
		}
		// Queued on every call, whether or not a shot was fired.
		HeadhunterModMod.queueServerWork(30, () -> {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		});
	}
}
