/*
 * Steps a boss-style entity through a fixed seven-step combo held in its persistent data. Each
 * call reads the double "ComboProgress" and writes the next move name into
 * "headhuntercurrentmove". Most steps also write "movecooldown" and advance the counter. Step 6
 * wraps the counter back to 0 and clears "currentcombo". Some choices depend on the flat XZ
 * distance to the m_5448_ entity of a Mob, and others are random or depend on "previousmove1".
 * Because the method is synchronized and static, it locks the class, so calls for every entity run
 * one at a time.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class HHAntiAirpro1Procedure {
	public synchronized static void execute(Entity entity) {
		if (entity == null)
			return;
		// The counter is stored as a double and matched exactly, so a value such as 1.5 matches no
		// branch and the call does nothing.
		if (entity.getPersistentData().m_128459_("ComboProgress") == 0) {
			// The distance ignores height because both points have Y set to 0. A target 6 blocks
			// east and 8 north gives exactly 10, which picks the triple shot. These checks call
			// m_20185_ and m_20189_ on the m_5448_ result, so they expect a Mob for which it is
			// non-null.
			if (10 <= new Vec3((entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20185_(), 0,
					(entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20189_())
					.m_82554_(new Vec3(entity.m_20185_(), 0, entity.m_20189_()))) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistoltripleshot");
				entity.getPersistentData().m_128347_("movecooldown", 20D);
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolsupershot");
				entity.getPersistentData().m_128347_("movecooldown", 30D);
			}
			entity.getPersistentData().m_128347_("ComboProgress", 1D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 1) {
			if (10 <= new Vec3((entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20185_(), 0,
					(entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20189_())
					.m_82554_(new Vec3(entity.m_20185_(), 0, entity.m_20189_()))) {
				// At close range no move is written, so the move from step 0 stays in
				// "headhuntercurrentmove".
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolspecialmove1");
			}
			entity.getPersistentData().m_128347_("ComboProgress", 2D);
			entity.getPersistentData().m_128347_("movecooldown", 40D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 2) {
			if (12 <= new Vec3((entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20185_(), 0,
					(entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20189_())
					.m_82554_(new Vec3(entity.m_20185_(), 0, entity.m_20189_()))) {
				// In the "walking" case "movecooldown" is not written, so it keeps the 40 set at
				// step 1.
				if (Math.random() < 0.8) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpsmash");
					entity.getPersistentData().m_128347_("movecooldown", 40D);
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "walking");
				}
			} else {
				if (Math.random() < 0.5) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistoltripleshot");
					entity.getPersistentData().m_128347_("movecooldown", 30D);
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "rightkickpistol");
					entity.getPersistentData().m_128347_("movecooldown", 30D);
				}
			}
			entity.getPersistentData().m_128347_("ComboProgress", 3D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 3) {
			// Only after "dodgeback" does the entity charge with a 40 cooldown. Every other
			// previous move leads to "dodgeback" and leaves "movecooldown" at the 40 or 30 from
			// step 2.
			if (entity.getPersistentData().m_128461_("previousmove1").equals("dodgeback")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "chargestart");
				entity.getPersistentData().m_128347_("ComboProgress", 4D);
				entity.getPersistentData().m_128347_("movecooldown", 40D);
			} else if (entity.getPersistentData().m_128461_("previousmove1").equals("dodgeleft")
					|| entity.getPersistentData().m_128461_("previousmove1").equals("dodgeright")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "dodgeback");
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "dodgeback");
			}
			entity.getPersistentData().m_128347_("ComboProgress", 4D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 4) {
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpsmash");
			entity.getPersistentData().m_128347_("movecooldown", 50D);
			entity.getPersistentData().m_128347_("ComboProgress", 5D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 5) {
			if (10 <= new Vec3((entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20185_(), 0,
					(entity instanceof Mob _mobOb ? _mobOb.m_5448_() : null).m_20189_())
					.m_82554_(new Vec3(entity.m_20185_(), 0, entity.m_20189_()))) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolsupershot");
				entity.getPersistentData().m_128347_("movecooldown", 50D);
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "leftkickslam");
				entity.getPersistentData().m_128347_("movecooldown", 40D);
			}
			entity.getPersistentData().m_128347_("ComboProgress", 6D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 6) {
			// The combo ends here: the counter resets to 0 and "currentcombo" becomes "none".
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolspecialmove1");
			entity.getPersistentData().m_128347_("ComboProgress", 0D);
			entity.getPersistentData().m_128359_("currentcombo", "none");
			entity.getPersistentData().m_128347_("movecooldown", 40D);
		}
	}
}
