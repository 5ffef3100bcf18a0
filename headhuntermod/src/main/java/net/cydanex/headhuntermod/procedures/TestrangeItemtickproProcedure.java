/*
 * Runs once per tick for a projectile-like entity. It counts ticks in projectiletimer, emits
 * particles at (x, y, z) whose speed follows its m_20184_ vector, and removes it on the server
 * once the count reaches 180.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.cydanex.headhuntermod.init.HeadhunterModModParticleTypes;

public class TestrangeItemtickproProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double scaling = 0;
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.getPersistentData().m_128347_("projectiletimer", immediatesourceentity.getPersistentData().m_128459_("projectiletimer") + 1);
		// From tick 10 on, every even tick adds 5 TEST_PARTICLE at 30 times the motion; ticks 10
		// and 12 qualify, but 11 and 8 do not.
		if (immediatesourceentity.getPersistentData().m_128459_("projectiletimer") % 2 == 0 && immediatesourceentity.getPersistentData().m_128459_("projectiletimer") >= 10) {
			for (int index0 = 0; index0 < 5; index0++) {
				world.m_7106_(HeadhunterModModParticleTypes.TEST_PARTICLE.get(), x, y, z, (immediatesourceentity.m_20184_().m_7096_()) * 30, (immediatesourceentity.m_20184_().m_7098_()) * 30, (immediatesourceentity.m_20184_().m_7094_()) * 30);
			}
		}
		// Every tick, whatever the timer, adds 5 TEST_PARTICLE_2 at 10 times the motion, a third
		// of the other speed.
		for (int index1 = 0; index1 < 5; index1++) {
			world.m_7106_(HeadhunterModModParticleTypes.TEST_PARTICLE_2.get(), x, y, z, (immediatesourceentity.m_20184_().m_7096_()) * 10, (immediatesourceentity.m_20184_().m_7098_()) * 10, (immediatesourceentity.m_20184_().m_7094_()) * 10);
		}
		// Removal happens only where m_5776_ is false; on the client the count simply keeps
		// rising.
		if (immediatesourceentity.getPersistentData().m_128459_("projectiletimer") >= 180) {
			if (!immediatesourceentity.f_19853_.m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
