/*
 * Saves the entity's m_146908_ and m_146909_ values as rotationlockyaw and rotationlockpitch in
 * its persistent data, ignoring a null entity.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class RotationlockstarteffectproProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("rotationlockyaw", entity.m_146908_());
		entity.getPersistentData().m_128347_("rotationlockpitch", entity.m_146909_());
	}
}
