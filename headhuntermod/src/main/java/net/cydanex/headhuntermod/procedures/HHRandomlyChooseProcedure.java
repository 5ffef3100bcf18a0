/*
 * Picks one of five combo names at random, each with an equal 0.2 chance, and saves it under
 * "currentcombo" in the entity's persistent data.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class HHRandomlyChooseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double random = 0;
		random = Math.random();
		// Math.random gives a value in [0,1), so for example 0.55 fails the first two tests and
		// picks "hhattackpro1".
		if (random < 0.2) {
			entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro1");
		} else if (random >= 0.2 && random < 0.4) {
			entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro2");
		} else if (random >= 0.4 && random < 0.6) {
			entity.getPersistentData().m_128359_("currentcombo", "hhattackpro1");
		} else if (random >= 0.6 && random < 0.8) {
			entity.getPersistentData().m_128359_("currentcombo", "hhattackpro2");
		} else {
			entity.getPersistentData().m_128359_("currentcombo", "hhattackpro3");
		}
	}
}
