/*
 * Returns false when the entity is null or when the "headhuntercurrentmove" string in its
 * persistent data names one of seven listed moves, and true for any other value.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class HHStopGoalProProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each test rereads the tag and compares exactly, so case matters: a stored "Dash" matches
		// nothing here and the method returns true.
		if ((entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("dash")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("dodgefront")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("dodgeback")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("dodgeleft")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("dodgeright")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("sworddance")
				|| (entity.getPersistentData().m_128461_("headhuntercurrentmove")).equals("rightkickpistol")) {
			return false;
		} else {
			return true;
		}
	}
}
