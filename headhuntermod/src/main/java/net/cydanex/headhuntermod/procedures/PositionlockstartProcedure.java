/*
 * Copies the values of m_20185_, m_20186_ and m_20189_ into the entity's persistent data under
 * positionlockx, positionlocky and positionlockz, and does nothing for a null entity.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class PositionlockstartProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("positionlockx", entity.m_20185_());
		entity.getPersistentData().m_128347_("positionlocky", entity.m_20186_());
		entity.getPersistentData().m_128347_("positionlockz", entity.m_20189_());
	}
}
