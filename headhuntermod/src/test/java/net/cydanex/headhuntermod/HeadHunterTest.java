/*
 * Drives the HeadHunter through the server. Each test summons it with a "headhunterdifficulty" tag
 * and often forces a move by writing "headhuntercurrentmove" into its persistent data. It then
 * advances the world with host.tick and checks the move reached, health, effects, HostLog lines
 * and spawned helpers. "none" is the idle move, and the moves run here set it back to "none" when
 * they finish. Tick counts are exact, so changing a move's length breaks the test at that step.
 */
package net.cydanex.headhuntermod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.cydanex.headhuntermod.entity.DirectionlockEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.entity.HelperSlamExplosionEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;
import standin.HostLog;

/** The HeadHunter, summoned by id and ticked by the server. */
class HeadHunterTest extends ModTest {
	/**
	 * Summoning by registry id runs the same spawn set-up as in play, with the difficulty taken
	 * from the summon data.
	 */
	private HeadHunterEntity hunter(String difficulty, double x, double y, double z) {
		return (HeadHunterEntity) host.summon("headhunter_mod:head_hunter", x, y, z, data("headhunterdifficulty", difficulty));
	}

	private static String move(Entity hunter) {
		return hunter.getPersistentData().m_128461_("headhuntercurrentmove");
	}

	/**
	 * Writing the move skips the hunter's own choice and leaves "timer" as it was, so tests that
	 * need a given moment of a move set "timer" too.
	 */
	private static void start(Entity hunter, String move) {
		hunter.getPersistentData().m_128359_("headhuntercurrentmove", move);
	}

	/**
	 * orElse(null) makes a player without the capability fail the test with a NullPointerException
	 * at the field read.
	 */
	private static HeadhunterModModVariables.PlayerVariables music(Entity player) {
		return player.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Counts helpers across the whole level, so those left by an earlier move in the same test are
	 * included.
	 */
	private long helpers() {
		return host.level().getAllEntities().stream().filter(HelperSlamExplosionEntity.class::isInstance).count();
	}

	@Test
	void spawnSetUpFollowsTheDifficulty() {
		HeadHunterEntity god = hunter("true", 0, 0, 0);
		assertEquals(450, god.m_21233_());
		assertEquals(450, god.m_21223_());
		assertEquals("The One Who Hunts Gods", god.m_7755_().getString());
		assertEquals(0.8, god.getPersistentData().m_128459_("truedefaultcooldown"));
		assertEquals("none", move(god));
		// Unlike "true", the "easy" hunter gets no custom name, 300 max health and no scaled
		// aftershock damage.
		HeadHunterEntity unknown = hunter("easy", 0, 0, 0);
		assertNull(unknown.m_7770_());
		assertEquals(300, unknown.m_21233_());
		assertEquals(0, unknown.getPersistentData().m_128459_("mobslamaftershockscaleddamage"));
	}

	@Test
	void claimsASurvivalPlayerRunsItsMusicAndDropsItWhenAllied() {
		// The creative player stands nearer, at x 2, yet the survival player at x 4 is the one
		// claimed.
		ServerPlayer creative = host.addPlayer("Builder", GameType.CREATIVE, 2, 0, 0);
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 4, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		host.tick(11);
		assertSame(player, hunter.m_5448_());
		assertEquals(hunter.m_20149_(), music(player).HHMusicMaster);
		assertEquals(2300, music(player).HHMusicLength);
		assertEquals(10, music(player).HHMusicTimer);
		assertEquals(1, HostLog.count("sound headhunter_mod:sparklingbonestrack RECORDS to Dev"));
		// timer at 60 or below: cooldowns are 0.8 of "hard"'s 1.0
		assertEquals(0.8, hunter.getPersistentData().m_128459_("defaultcooldown"), 1e-9);
		// the nearest player's band counts, whatever its game mode
		music(creative).HHMusicTimer = 1000;
		// With the creative player's timer at 1000, the cooldown goes from 0.8 to 1.2 on the next
		// tick.
		host.tick(1);
		assertEquals(1.2, hunter.getPersistentData().m_128459_("defaultcooldown"), 1e-9);
		// Setting "alliedteam" to "headhunter" on the player clears the hunter's target within one
		// tick.
		player.getPersistentData().m_128359_("alliedteam", "headhunter");
		host.tick(1);
		assertNull(hunter.m_5448_());
	}

	@Test
	void choosesACombosFirstMoveOnceTheMusicRuns() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 5, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		// The loop stops on the first tick the move leaves "none", so the asserts see the combo's
		// opening state.
		for (int tick = 0; tick < 400 && move(hunter).equals("none"); tick++)
			host.tick(1);
		assertEquals("chargestart", move(hunter));
		assertEquals("hhattackpro1", hunter.getPersistentData().m_128461_("currentcombo"));
		assertEquals(1, hunter.getPersistentData().m_128459_("ComboProgress"));
		assertEquals(player.m_20149_(), hunter.getPersistentData().m_128461_("targetuuid"));
		// Both positions are read now, as either may have moved during the wait; y is left out of
		// the distance.
		assertEquals(Math.hypot(player.m_20185_() - hunter.m_20185_(), player.m_20189_() - hunter.m_20189_()), hunter.getPersistentData().m_128459_("distancefromtargetflat"), 1e-6);
	}

	@Test
	void aHitDuringTheCounterHoldBecomesACounterattack() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "counterstance");
		// 26 ticks carry counterstance into counterhold; the DirectionlockEntity appears one tick
		// later.
		host.tick(26);
		assertEquals("counterhold", move(hunter));
		host.tick(1);
		assertInstanceOf(DirectionlockEntity.class, hunter.m_146895_());
		// A hit during the hold switches to "counterattack" at once and releases the direction
		// lock; 27 ticks later the player has lost health and carries doom.
		player.m_5706_(hunter);
		assertEquals("counterattack", move(hunter));
		assertFalse(hunter.m_20160_());
		host.tick(27);
		assertTrue(player.m_21223_() < 20);
		assertTrue(player.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()));
	}

	@Test
	void anUntouchedCounterHoldFails() {
		host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "counterhold");
		// With no hit, counterhold gives way to counterfail after 51 ticks, and 22 ticks after
		// that the hunter is idle.
		host.tick(51);
		assertEquals("counterfail", move(hunter));
		assertFalse(hunter.m_20160_());
		var controller = hunter.getFactory().getOrCreateAnimationData(0).getAnimationControllers().get("procedure");
		controller.process();
		assertEquals("animation.model.counterfail PLAY_ONCE", controller.getCurrentAnimation());
		host.tick(22);
		assertEquals("none", move(hunter));
		assertTrue(hunter.getPersistentData().m_128471_("moveended"));
	}

	@Test
	void dodgebackLeapsAwayFromTheTarget() {
		host.addPlayer("Dev", GameType.SURVIVAL, 5, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "dodgeback");
		// The player is at x 5, so leaping away drives x below -1 within 20 ticks; the finished
		// move is recorded as "previousmove1".
		host.tick(20);
		assertTrue(hunter.m_20185_() < -1, "x " + hunter.m_20185_());
		assertEquals("none", move(hunter));
		assertEquals("dodgeback", hunter.getPersistentData().m_128461_("previousmove1"));
	}

	@Test
	void chargeHandsOnAndTheFinisherSlamsAroundIt() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 5, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "chargestart");
		host.tick(55);
		assertEquals("chargecontinue", move(hunter));
		host.tick(1);
		assertEquals("none", move(hunter));
		start(hunter, "chargefinisher");
		// start() leaves "timer" at whatever the charge left, so it is reset to 0 for the finisher
		// to run from its beginning.
		hunter.getPersistentData().m_128347_("timer", 0);
		host.tick(31);
		// helpers() counts the whole level, so six is the total after both moves.
		assertEquals(6, helpers());
		assertTrue(player.m_21223_() < 20);
		assertTrue(player.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()));
	}

	@Test
	void aJumpSmashLandsIntoTheFinisher() {
		host.addPlayer("Dev", GameType.SURVIVAL, 4, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 6, 0);
		start(hunter, "jumpsmashhold");
		// From y 6, the first tick attaches the DirectionlockEntity and the second already
		// switches to jumpfinisher with it released.
		host.tick(1);
		assertInstanceOf(DirectionlockEntity.class, hunter.m_146895_());
		host.tick(1);
		assertEquals("jumpfinisher", move(hunter));
		assertFalse(hunter.m_20160_());
		host.tick(56);
		assertEquals(1, HostLog.count("sound headhunter_mod:jumplandingsound"));
		assertTrue(helpers() > 0);
		assertEquals("none", move(hunter));
		// from higher up gravity takes its fall past 2 a tick, and it still lands into the finisher
		HeadHunterEntity high = hunter("hard", 0, 20, 0);
		start(high, "jumpsmashhold");
		// From y 20 the fall passes 2 blocks a tick; the loop waits up to 20 ticks for the switch,
		// which must still happen, and by then y is below 5.
		for (int tick = 0; tick < 20 && move(high).equals("jumpsmashhold"); tick++)
			host.tick(1);
		assertEquals("jumpfinisher", move(high));
		assertTrue(high.m_20186_() < 5, "y " + high.m_20186_());
	}

	@Test
	void leftKickSlamKicksOnContactAndRingsTheGround() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0.5, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "leftkickslam");
		// A "timer" of 18 makes the next tick the kick's contact moment, taking the player at x
		// 0.5 from 20 to 12 health.
		hunter.getPersistentData().m_128347_("timer", 18);
		host.tick(1);
		assertEquals(12, player.m_21223_());
		player.m_6021_(8, 0, 0);
		// With the player out at x 8 and "timer" at 74, the ground slam still spawns helpers
		// without any contact.
		hunter.getPersistentData().m_128347_("timer", 74);
		host.tick(1);
		assertTrue(helpers() > 0);
		host.tick(30);
		assertEquals("none", move(hunter));
	}

	@Test
	void pistolShotsHitAnUnshieldedPlayerAndBounceOffAShield() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 0, -5); // behind its summon facing, facing it
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "pistoltripleshot");
		host.tick(23);
		// After 23 ticks the unshielded player is at 20 - 8 * 0.75 = 14 health, with doom and one
		// firing sound.
		assertEquals(20 - 8 * 0.75, player.m_21223_(), 1e-4);
		assertTrue(player.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()));
		assertEquals(1, HostLog.count("sound headhunter_mod:pistolshootsound"));
		// A shield raised in the off hand makes the next 10 ticks of shots cost no health, and the
		// deflect sound plays once.
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
		player.m_6672_(InteractionHand.OFF_HAND);
		float health = player.m_21223_();
		host.tick(10);
		assertEquals(health, player.m_21223_());
		assertEquals(1, HostLog.count("sound headhunter_mod:shielddeflectbulletsound"));
	}

	@Test
	void doubleSlashSwingsAndEnds() {
		host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "doubleslash");
		host.tick(77);
		assertEquals(1, HostLog.count("sound headhunter_mod:doubleslashsound"));
		assertEquals("none", move(hunter));
	}

	@Test
	void walkingClosesOnTheTargetForFortyTicksAtMostAndAMovesSlownessHoldsItStill() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 20, 0, 0); // off its summon facing (+z)
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "walking");
		// Within at most 40 ticks the walk must end on its own, with "timer" back at 0, x past 7
		// and facing +x, which is yaw -90.
		for (int tick = 0; tick < 40 && move(hunter).equals("walking"); tick++)
			host.tick(1);
		assertEquals("none", move(hunter));
		assertTrue(hunter.getPersistentData().m_128459_("timer") == 0 && hunter.m_20185_() > 7, "x " + hunter.m_20185_());
		assertEquals(-90, hunter.m_146908_(), 1e-3);
		player.m_6021_(60, 0, 0);
		start(hunter, "walking");
		// With the player 60 away the walk cannot arrive, so it is still running after 39 ticks
		// and the 40-tick limit ends it on the next.
		host.tick(39);
		assertEquals("walking", move(hunter));
		host.tick(1);
		assertEquals("none", move(hunter));
		start(hunter, "leftkickslam");
		// Over 14 ticks of leftkickslam, x must not change: the move's slowness holds the hunter
		// still.
		double x = hunter.m_20185_();
		host.tick(14);
		assertEquals(x, hunter.m_20185_());
	}

	@Test
	void dashHitsThePlayerAndSparesTheDasher() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		start(hunter, "dash");
		host.tick(131);
		assertEquals("none", move(hunter));
		assertTrue(player.m_21223_() < 20);
		// Full health after the whole dash means its own pulses and blast never hurt the hunter.
		assertEquals(hunter.m_21233_(), hunter.m_21223_());
		// a dash pulse and the final blast land ahead of its facing (+x), not beside it
		HeadHunterEntity facingEast = hunter("hard", 0, 0, 100);
		ServerPlayer ahead = host.addPlayer("Ahead", GameType.SURVIVAL, 10, 0, 100);
		start(facingEast, "dash");
		// The yaw is set after start() and "timer" is set to 45, a pulse tick, so the pulse is
		// aimed along -90 toward +x, where "Ahead" stands.
		facingEast.m_146922_(-90);
		facingEast.getPersistentData().m_128347_("timer", 45);
		host.tick(1);
		assertTrue(ahead.m_21223_() < 20, "pulse missed");
		ahead.m_6021_(15, 0, 100);
		float health = ahead.m_21223_();
		// With "Ahead" moved to x 15, a "timer" of 110 fires the final blast, which must still
		// lower its health.
		facingEast.getPersistentData().m_128347_("timer", 110);
		host.tick(1);
		assertTrue(ahead.m_21223_() < health, "blast missed");
	}

	@Test
	void awakeningLocksTheMusicAndChangesTheLook() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		// The "headhunterstartawakening" flag starts the awakening on the first tick, which issues
		// /stopsound for records through the player.
		HeadHunterEntity hunter = (HeadHunterEntity) host.summon("headhunter_mod:head_hunter", 0, 0, 0, data("headhunterdifficulty", "hard", "headhunterstartawakening", true));
		host.tick(1);
		assertEquals(1, HostLog.count("command by Dev: /stopsound @p record"));
		host.tick(171);
		assertEquals("headhunterexperimentaltexture", hunter.getTexture());
		assertEquals("MonarchLowDef", music(player).HHLockedMusic);
		assertEquals(2880, music(player).HHMusicLength);
		assertTrue(HostLog.count("lightning") > 0);
		// After 201 ticks in all the awakening hands over to sworddance, which ends on the
		// following tick.
		host.tick(29);
		assertEquals("sworddance", move(hunter));
		host.tick(1);
		assertEquals("none", move(hunter));
	}

	@Test
	void enoughHitsFromAnotherPlayerSwitchTheTarget() {
		ServerPlayer target = host.addPlayer("Dev", GameType.SURVIVAL, 3, 0, 0);
		ServerPlayer other = host.addPlayer("Other", GameType.SURVIVAL, -6, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		host.tick(1);
		assertSame(target, hunter.m_5448_());
		// Seven hits from the other player leave the target unchanged; the eighth switches it and
		// resets "changetargetlikeliness" to 0.
		for (int hit = 0; hit < 7; hit++)
			other.m_5706_(hunter);
		assertSame(target, hunter.m_5448_());
		other.m_5706_(hunter);
		assertSame(other, hunter.m_5448_());
		assertEquals(0, hunter.getPersistentData().m_128459_("changetargetlikeliness"));
	}

	@Test
	void goalsWaitOutDodgesAndTheAnimationFollowsTheMove() {
		host.addPlayer("Dev", GameType.SURVIVAL, 5, 0, 0);
		HeadHunterEntity hunter = hunter("hard", 0, 0, 0);
		host.tick(1);
		// After one tick a single goal is running; while dodgeleft runs, none is.
		assertEquals(1, hunter.f_21345_.m_25386_().count());
		start(hunter, "dodgeleft");
		host.tick(1);
		assertEquals(0, hunter.f_21345_.m_25386_().count());
		var controller = hunter.getFactory().getOrCreateAnimationData(0).getAnimationControllers().get("procedure");
		start(hunter, "counterstance");
		controller.process();
		// The controller plays the current move's animation once; with the move at "none", the
		// name given to setAnimation decides, and "empty" gives no animation.
		assertEquals("animation.model.counterstance PLAY_ONCE", controller.getCurrentAnimation());
		start(hunter, "none");
		hunter.setAnimation("empty");
		controller.process();
		assertNull(controller.getCurrentAnimation());
		// loopoverrideAnimation makes the controller loop the given animation rather than play it
		// once.
		hunter.loopoverrideAnimation("animation.model.counterhold");
		controller.process();
		assertEquals("animation.model.counterhold LOOP", controller.getCurrentAnimation());
	}
}
