/*
 * Summons each helper and effect entity of the mod by id, with the ForgeData its procedures read,
 * then steps the host by counted ticks. It checks the results through health, removal, position,
 * facing, and how often a line shows in HostLog. Most tests check one tick before and one tick
 * after an event, so a shift of one tick in an entity's timing fails them.
 */
package net.cydanex.headhuntermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.HeadHunterDoubleBodyEntity;
import net.cydanex.headhuntermod.entity.TestrangeEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModItems;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;
import standin.HostLog;

/** The helper and effect entities, summoned by id with the data their procedures read. */
class HelperEntitiesTest extends ModTest {
	private Entity summon(String id, double x, double y, double z, CompoundTag data) {
		return host.summon("headhunter_mod:" + id, x, y, z, data);
	}

	private ServerPlayer player(String name, double x, double z) {
		return host.addPlayer(name, GameType.SURVIVAL, x, 0, z);
	}

	/** Raises a shield in the off hand, as a player holding right click does. */
	private static void raiseShield(ServerPlayer player) {
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
		player.m_6672_(InteractionHand.OFF_HAND);
	}

	@Test
	void specialMoveHelperFiresThreeVolleysOfSixThenGoes() {
		// Six shielded players around the helper take every shot of a volley, so none goes astray.
		ServerPlayer first = null;
		for (int i = 0; i < 6; i++) {
			// Six players stand on a circle of radius 6 at 60° steps: p0 at (6, 0), p1 at (3,
			// 5.2), p3 at (-6, 0).
			ServerPlayer p = player("p" + i, 6 * Math.cos(i * Math.PI / 3), 6 * Math.sin(i * Math.PI / 3));
			raiseShield(p);
			first = first == null ? p : first;
		}
		Mob helper = (Mob) summon("helper_pistol_special_move_1", 0, 0, 0, data("alliedteam", "headhunter"));
		helper.m_6710_(first); // the move that spawns it would hand it the HeadHunter's target
		host.tick(1);
		// One bounce on the first tick, before the volleys.
		assertEquals(1, HostLog.count("sound headhunter_mod:silentpistolbounceoffshieldsound"));
		host.tick(24); // volleys on its ticks 7, 13 and 19; its timer reaches 25 on tick 26
		// Each of the 18 volley shots bounces off a shield, on top of the first one.
		assertEquals(1 + 3 * 6, HostLog.count("sound headhunter_mod:silentpistolbounceoffshieldsound"));
		assertFalse(helper.m_213877_());
		host.tick(1);
		assertTrue(helper.m_213877_());
	}

	@Test
	void chargeContinueHelperShootsOnceThroughASpectatorAndGoesThirtyTicksLater() {
		host.addPlayer("ghost", GameType.SPECTATOR, 0, 0, 3); // on the line of fire: shot through
		ServerPlayer target = player("target", 0, 6);
		Mob helper = (Mob) summon("helper_charge_continue_pistol", 0, 0, 0, data("alliedteam", "headhunter", "pistolscaleddamage", 1));
		helper.m_6710_(target); // summoned facing +z, at its target, as its move would aim it
		host.tick(29);
		// One hit with pistolscaleddamage 1 takes 8 of 20.
		assertEquals(20 - 8, target.m_21223_());
		assertEquals(1, HostLog.count("sound headhunter_mod:pistolshootsound"));
		assertFalse(helper.m_213877_());
		host.tick(1);
		assertTrue(helper.m_213877_());
	}

	@Test
	void laserHurtsHeadHunterInItsLineButNotItsOwnTeam() {
		ServerPlayer friend = player("friend", 0, 4);
		// The friend's team matches the laser's, so it is spared even though it stands between the
		// laser and the hunter on x 0.
		friend.getPersistentData().m_128359_("alliedteam", "hunters");
		Mob hunter = (Mob) summon("head_hunter", 0, 0, 10, data("headhunterdifficulty", "hard"));
		summon("laser_beam", 0, 0, 0, data("alliedteam", "hunters"));
		host.tick(5);
		assertEquals(20, friend.m_21223_());
		// Five ticks are enough for the beam to reach the hunter 10 blocks out.
		assertTrue(hunter.m_21223_() < hunter.m_21233_());
	}

	@Test
	void laserTurnsToATargetNorthWestAndSettlesFacingIt() {
		// Yaw 135 points at (-20, -20), since the look vector (-sin 135°, cos 135°) is (-0.71,
		// -0.71).
		ServerPlayer target = player("target", -20, -20);
		Mob laser = (Mob) summon("laser_beam", 0, 0, 0, data("alliedteam", "headhunter"));
		laser.m_6710_(target); // the move that spawns it would hand it the HeadHunter's target
		Mob seam = (Mob) summon("laser_beam", 100, 0, 0, data("alliedteam", "headhunter"));
		seam.m_146922_(-178); // turns across the -180/180 seam to a target at 170
		// This player is 20 north and 20·tan 10° ≈ 3.5 west of the second laser, which gives yaw
		// 170. From -178, the short turn is 12° through ±180; the other way round would be 348°.
		seam.m_6710_(player("north", 100 - 20 * Math.tan(Math.toRadians(10)), -20));
		host.tick(120);
		// Checked with 4° of slack, and again 30 ticks later, so the laser must hold its heading
		// and not just sweep past it.
		assertEquals(135, laser.m_146908_(), 4);
		host.tick(30);
		assertEquals(135, laser.m_146908_(), 4);
		assertTrue(target.m_21223_() < 20);
		assertEquals(170, Mth.m_14177_(seam.m_146908_()), 4);
	}

	@Test
	void testrangeProjectileTrailsParticlesAndGoesAt180() {
		ServerPlayer shooter = player("shooter", 0, 0);
		shooter.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(HeadhunterModModItems.TESTRANGE.get()));
		host.rightClick(shooter);
		TestrangeEntity projectile = (TestrangeEntity) host.level().getAllEntities().stream().filter(e -> e instanceof TestrangeEntity).findFirst().orElseThrow();
		host.tick(179);
		assertFalse(projectile.m_213877_());
		assertTrue(projectile.m_20189_() > 20, "flown " + projectile.m_20182_());
		// Five test_particle_2 particles each tick for all 179 ticks make 895, but only 5 × 85 =
		// 425 test_particle ones. The space after the id keeps this key from being a prefix of the
		// test_particle_2 lines.
		assertEquals(5 * 179, HostLog.count("particle headhunter_mod:test_particle_2 "));
		assertEquals(5 * 85, HostLog.count("particle headhunter_mod:test_particle "));
		host.tick(1);
		assertTrue(projectile.m_213877_());
	}

	@Test
	void testMobHurtsATouchingPlayerAndTellsOfABlock() {
		summon("testingmobheadhunter", 0, 0, 0, data());
		ServerPlayer player = player("player", 0, -1.2); // facing +z, the mob
		host.tick(1);
		// One tick of touching takes 1 health, from 20 to 19.
		assertEquals(19, player.m_21223_());
		assertEquals(0, HostLog.count("broadcast: Attacked once"));
		// The message comes only once the shield is up.
		raiseShield(player);
		host.tick(1);
		assertEquals(1, HostLog.count("broadcast: Attacked once"));
	}

	@Test
	void doubleBodyFollowsItsHeadHunterUntilItsLifetimeOrLinkEnds() {
		Entity hunter = summon("head_hunter", 0, 0, 0, data("headhunterdifficulty", "hard"));
		// Both doubles store the hunter's m_20149_ value under headhunterbodydouble. Numbercode 5
		// gives a lifetime, while numbercode 8 outlasts it.
		HeadHunterDoubleBodyEntity timed = (HeadHunterDoubleBodyEntity) summon("head_hunter_double_body", 5, 0, 5, data("headhunterbodydouble", hunter.m_20149_(), "numbercode", 5));
		Entity lasting = summon("head_hunter_double_body", 5, 0, 5, data("headhunterbodydouble", hunter.m_20149_(), "numbercode", 8));
		host.tick(1);
		assertEquals("headhunterexperimentaltexture", timed.getTexture());
		hunter.m_7678_(3, 5, 4, 90, 0); // in the air: the double keeps to it there too
		host.tick(2);
		// Zero distance within 1e-9 and an equal yaw: two ticks after the hunter moves, the double
		// holds its exact position and facing.
		assertEquals(0, hunter.m_20182_().m_82554_(timed.m_20182_()), 1e-9);
		assertEquals(hunter.m_146908_(), timed.m_146908_());
		// 1 + 2 + 60 = 63 ticks, one short of its life.
		host.tick(60);
		assertFalse(timed.m_213877_());
		host.tick(1);
		assertTrue(timed.m_213877_()); // numbercode 5 lives 64 ticks
		assertFalse(lasting.m_213877_());
		// Only the link ends now, and the other double goes on the next tick.
		hunter.m_146870_();
		host.tick(1);
		assertTrue(lasting.m_213877_());
	}

	@Test
	void shadowGrabHandLaunchesOnTick41AndDrainsANonAlliedPlayer() {
		Entity hunter = summon("head_hunter", 0, 0, 0, data("headhunterdifficulty", "hard"));
		ServerPlayer victim = player("victim", 3, 0); // off the hand's summon facing (+z)
		Entity hand = summon("shadow_grab_hand", 0, 0, 0, data("linkedheadhunter", hunter.m_20149_(), "alliedteam", "headhunter", "pistolscaleddamage", 2));
		Entity stray = summon("shadow_grab_hand", 20, 0, 20, data("alliedteam", "headhunter")); // linked to no one
		host.tick(40);
		assertTrue(stray.m_213877_());
		assertEquals(20, victim.m_21223_());
		Vec3 held = hand.m_20182_();
		host.tick(1);
		// Seven times pistolscaleddamage 2 takes 14 of 20.
		assertEquals(20 - 2 * 7, victim.m_21223_());
		assertTrue(victim.m_21023_(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get()));
		Vec3 launched = hand.m_20182_().m_82546_(held);
		// The hand moved more than 8 along +x and under 1 along z, so it went for the victim at
		// (3, 0) rather than along its own +z facing.
		assertTrue(launched.f_82479_ > 8 && Math.abs(launched.f_82481_) < 1, "launched toward the victim: " + launched);
	}

	@Test
	void verticalBeamsBurnTheirColumnAndDriftByDirectionCode() {
		// The player stands in code8's column at the origin; code1 starts 30 away, so only code8
		// is near it.
		ServerPlayer burnt = player("burnt", 0, 0);
		Entity code8 = summon("vertical_beam", 0, 0, 0, data("alliedteam", "headhunter", "pistolscaleddamage", 1, "beamdirectioncode", 8));
		Entity code1 = summon("vertical_beam", 30, 0, 0, data("alliedteam", "headhunter", "pistolscaleddamage", 1, "beamdirectioncode", 1));
		host.tick(14);
		// No harm for 14 ticks; the 15th tick takes 3.
		assertEquals(20, burnt.m_21223_());
		host.tick(1);
		assertEquals(17, burnt.m_21223_());
		host.tick(40);
		// After 55 ticks, code8 has moved toward -x and +z, while code1 has moved only toward +z,
		// its x still exactly 30.
		assertTrue(code8.m_20185_() < -1 && code8.m_20189_() > 1, code8.m_20182_().toString());
		assertTrue(code1.m_20185_() == 30 && code1.m_20189_() > 1, code1.m_20182_().toString());
	}

	@Test
	void swordWaveSteersIntoItsTargetAndGoesWhenSlow() {
		ServerPlayer target = player("target", 15, 4); // 4 off its straight path: only a turn reaches it
		Mob wave = (Mob) summon("enhanced_sword_wave", 0, 0, 0, data("alliedteam", "headhunter", "pistolscaleddamage", 2));
		wave.m_6710_(target); // the move that throws it would give it the HeadHunter's target and speed
		wave.m_20256_(new Vec3(1, 0, 0));
		Entity slow = summon("enhanced_sword_wave", 0, 0, -20, data("alliedteam", "headhunter"));
		host.tick(3);
		// Within 3 ticks its velocity has gained +z, toward the target.
		assertTrue(wave.m_20184_().f_82481_ > 0, "turns toward +z");
		assertTrue(slow.m_213877_(), "below 0.4 a wave goes");
		host.tick(12);
		assertTrue(target.m_21223_() < 20);
	}
}
