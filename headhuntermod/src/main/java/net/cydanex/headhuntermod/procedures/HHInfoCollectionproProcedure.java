/*
 * Tracks in a mob's persistent data how long it has spent far from its current target and at a
 * different height, keyed to the target's UUID string. When the target is the same as last time,
 * it updates the flat XZ distance and steps both counters. A new target zeroes the counters,
 * records the distance and stores the new UUID.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class HHInfoCollectionproProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		Entity entitytarget = null;
		double timespentdiffheight = 0;
		double timespentfaraway = 0;
		double timespentblocking = 0;
		double distanceaway = 0;
		double heightaway = 0;
		// The entity must be a Mob with a current target, because entitytarget is used below
		// without a null check.
		entitytarget = ((entity instanceof Mob _entGetTar) ? _entGetTar.m_5448_() : null);
		// Same target as last time: keep accumulating; otherwise reset the counters
		if ((entitytarget.m_20149_()).equals(entity.getPersistentData().m_128461_("targetuuid"))) {
			entity.getPersistentData().m_128347_("distancefromtargetflat",
					(new Vec3(entity.m_20185_(), 0, entity.m_20189_())).m_82554_(new Vec3(
							((entity instanceof Mob _entGetTar) ? _entGetTar.m_5448_() : null).m_20185_(), 0,
							((entity instanceof Mob _entGetTar) ? _entGetTar.m_5448_() : null).m_20189_())));
			timespentdiffheight = entity.getPersistentData().m_128459_("timespentdiffheight");
			// The clamp acts on the value read, before the step, so stored values can end just
			// past the bounds: 200 plus 2 stores 202, and -100 minus 1 stores -101.
			if (timespentdiffheight <= -100) {
				timespentdiffheight = -100;
			} else if (timespentdiffheight >= 200) {
				timespentdiffheight = 200;
			}
			// The height gap is measured from one block above the mob's position. From 3 to 8 it
			// adds 1.16 up to 1.96, beyond 8 it adds 2, and under 3 it subtracts 1.
			heightaway = Math.abs((entity.m_20186_() + 1) - entitytarget.m_20186_());
			if (3 <= heightaway && 8 >= heightaway) {
				entity.getPersistentData().m_128347_("timespentdiffheight",
						timespentdiffheight + 1 + (heightaway - 2) * 0.16);
			} else if (8 < heightaway) {
				entity.getPersistentData().m_128347_("timespentdiffheight", timespentdiffheight + 2);
			} else {
				entity.getPersistentData().m_128347_("timespentdiffheight", timespentdiffheight - 1);
			}
			timespentfaraway = entity.getPersistentData().m_128459_("timespentfaraway");
			if (timespentfaraway <= -200) {
				timespentfaraway = -200;
			} else if (timespentfaraway >= 200) {
				timespentfaraway = 200;
			}
			// A horizontal distance of 12 or more adds 1 and anything closer subtracts 2, so this
			// counter falls twice as fast as it rises.
			if (12 <= (new Vec3(entity.m_20185_(), 0, entity.m_20189_()))
					.m_82554_(new Vec3(entitytarget.m_20185_(), 0, entitytarget.m_20189_()))) {
				entity.getPersistentData().m_128347_("timespentfaraway", timespentfaraway + 1);
			} else {
				entity.getPersistentData().m_128347_("timespentfaraway", timespentfaraway - 2);
			}
		} else {
			entity.getPersistentData().m_128347_("timespentdiffheight", 0);
			entity.getPersistentData().m_128347_("timespentfaraway", 0);
			entity.getPersistentData().m_128347_("distancefromtargetflat",
					(new Vec3(entity.m_20185_(), 0, entity.m_20189_())).m_82554_(new Vec3(
							((entity instanceof Mob _entGetTar) ? _entGetTar.m_5448_() : null).m_20185_(), 0,
							((entity instanceof Mob _entGetTar) ? _entGetTar.m_5448_() : null).m_20189_())));
			entity.getPersistentData().m_128359_("targetuuid", entitytarget.m_20149_());
		}
	}
}
