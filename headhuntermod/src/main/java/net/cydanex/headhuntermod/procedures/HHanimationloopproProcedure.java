/*
 * Returns the result of m_20160_ for the entity, or false when the entity is null.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class HHanimationloopproProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.m_20160_()) {
			return true;
		}
		return false;
	}
}
