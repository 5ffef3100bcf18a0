/*
 * Picks the next move for a seven-step combo stored in the entity's persistent data, advancing the
 * double "ComboProgress" from 0 through 6 and back to 0. Unlike the anti-air combo, it reads a
 * stored "distancefromtargetflat" value instead of measuring the target itself. It never touches
 * "movecooldown", so the cooldown comes from elsewhere or keeps its earlier value.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;

public class HHAttackpro1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Step 0 always opens the combo with a charge, whatever the distance.
		if (entity.getPersistentData().m_128459_("ComboProgress") == 0) {
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "chargestart");
			entity.getPersistentData().m_128347_("ComboProgress", 1D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 1) {
			// At 10 or more blocks the choice is between a charge and a jump smash. Closer in, it
			// is between a jump smash and the pistol special, each at 50%.
			if (10 <= entity.getPersistentData().m_128459_("distancefromtargetflat")) {
				if (Math.random() < 0.5) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "chargestart");
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpsmash");
				}
			} else {
				if (Math.random() < 0.5) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpsmash");
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolspecialmove1");
				}
			}
			entity.getPersistentData().m_128347_("ComboProgress", 2D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 2) {
			// At 8 or more blocks it dodges back 80% of the time. Under 8 it always uses the
			// double slash.
			if (8 <= entity.getPersistentData().m_128459_("distancefromtargetflat")) {
				if (Math.random() < 0.8) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "dodgeback");
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistoltripleshot");
				}
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "doubleslash");
			}
			entity.getPersistentData().m_128347_("ComboProgress", 3D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 3) {
			// The dodgeleft/dodgeright branch and the final else both pick "dodgeback". Only a
			// previous "dodgeback" leads to a charge.
			if (entity.getPersistentData().m_128461_("previousmove1").equals("dodgeback")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "chargestart");
			} else if (entity.getPersistentData().m_128461_("previousmove1").equals("dodgeleft")
					|| entity.getPersistentData().m_128461_("previousmove1").equals("dodgeright")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "dodgeback");
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "dodgeback");
			}
			entity.getPersistentData().m_128347_("ComboProgress", 4D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 4) {
			// Far targets always get the super shot. Near ones get the left kick slam 70% of the
			// time and the right kick pistol otherwise.
			if (8 <= entity.getPersistentData().m_128459_("distancefromtargetflat")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolsupershot");
			} else {
				if (Math.random() < 0.7) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "leftkickslam");
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "rightkickpistol");
				}
			}
			entity.getPersistentData().m_128347_("ComboProgress", 5D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 5) {
			// Steps 5 and 6 use a 9-block threshold, so a target exactly 9 blocks away counts as
			// far.
			if (9 <= entity.getPersistentData().m_128459_("distancefromtargetflat")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpsmash");
			} else {
				if (Math.random() < 0.7) {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "leftkickslam");
				} else {
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "pistolspecialmove1");
				}
			}
			entity.getPersistentData().m_128347_("ComboProgress", 6D);
		} else if (entity.getPersistentData().m_128459_("ComboProgress") == 6) {
			if (9 <= entity.getPersistentData().m_128459_("distancefromtargetflat")) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "chargestart");
			} else {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "leftkickslam");
			}
			// Resetting "currentcombo" to "none" together with the counter ends this combo, so the
			// next call starts again at step 0.
			entity.getPersistentData().m_128347_("ComboProgress", 0D);
			entity.getPersistentData().m_128359_("currentcombo", "none");
		}
	}
}
