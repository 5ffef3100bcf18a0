package net.cydanex.headhuntermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.init.HeadhunterModModEnchantments;
import net.cydanex.headhuntermod.init.HeadhunterModModItems;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;
import standin.HostLog;

class EffectsItemsTest extends ModTest {
	private static final List<MobEffect> DEBUFFS = List.of(MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19614_, MobEffects.f_19599_, MobEffects.f_19615_);

	private static final int ABSENT = Integer.MIN_VALUE;

	private static int amplifier(LivingEntity entity, MobEffect effect) {
		return entity.m_21023_(effect) ? entity.m_21124_(effect).m_19564_() : ABSENT;
	}

	private static ItemStack stack(Item item, int count, int brand) {
		ItemStack stack = new ItemStack(item, count);
		if (brand > 0)
			stack.m_41663_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(), brand);
		return stack;
	}

	private static int brand(ItemStack stack) {
		return EnchantmentHelper.m_44843_(HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT.get(), stack);
	}

	/** A HeadHunter at 40 0 0: its sounds are told from those of queued work other tests leave. */
	private LivingEntity hunter() {
		return (LivingEntity) host.summon("headhunter_mod:head_hunter", 40, 0, 0, data("headhunterdifficulty", "hard"));
	}

	// A big hit is cut to 3 % of max health at the end of the tick and stacks adaptation;
	// a hit that leaves health as it was plays the ineffective-hit sound instead.
	@Test
	void hurtPassivesCapTheLossAndAdapt() {
		LivingEntity hunter = hunter();
		ServerPlayer player = host.addPlayer("Dev", GameType.CREATIVE, 20, 0, 0);
		MobEffect adaptation = HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get();
		hunter.m_6469_(new EntityDamageSource("player", player), 50);
		assertEquals(300, hunter.m_21223_());
		host.tick(1);
		assertEquals(350 - 350 * 0.03, hunter.m_21223_(), 1e-4);
		assertEquals(0, amplifier(hunter, adaptation));
		assertEquals(0, HostLog.count("sound headhunter_mod:hitineffectivesound HOSTILE at 40 0 0"));
		host.tick(10);
		hunter.m_6469_(new EntityDamageSource("player", player), 0);
		host.tick(1);
		assertEquals(1, HostLog.count("sound headhunter_mod:hitineffectivesound HOSTILE at 40 0 0"));
		assertEquals(0, amplifier(hunter, adaptation));
	}

	// From the third effective hit on, adaptation keeps resistance up (amplifier - 2);
	// some effective hits play one of the six hurt sounds.
	@Test
	void adaptationGivesResistanceFromLevelTwoAndHitsSound() {
		LivingEntity hunter = hunter();
		ServerPlayer player = host.addPlayer("Dev", GameType.CREATIVE, 20, 0, 0);
		for (int hit = 1; hit <= 40; hit++) {
			hunter.m_6469_(new EntityDamageSource("player", player), 5);
			int resistance = ABSENT;
			for (int t = 0; t < 10; t++) {
				host.tick(1);
				resistance = Math.max(resistance, amplifier(hunter, MobEffects.f_19606_));
			}
			assertEquals(hit - 1, amplifier(hunter, HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()));
			assertEquals(hit >= 3 ? hit - 3 : ABSENT, resistance, "hit " + hit);
		}
		long hurtSounds = HostLog.lines().stream().filter(l -> l.matches("sound headhunter_mod:headhunterhurtsound[1-6] HOSTILE at 40 0 0")).count();
		assertTrue(hurtSounds > 0 && hurtSounds < 40, "hurt sounds " + hurtSounds);
	}

	// Initiating doom at amplifier 2 on 3 stacks gives 6 stacks with the countdown kept,
	// and costs 2 food; without doom it starts a 900-tick doom; stacks stop at 10.
	@Test
	void initiatingDoomAddsStacksAndTakesFood() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 0, 0);
		ServerPlayer fresh = host.addPlayer("Fresh", GameType.SURVIVAL, 5, 0, 0);
		ServerPlayer full = host.addPlayer("Full", GameType.SURVIVAL, 10, 0, 0);
		MobEffect doom = HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get(), initiate = HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get();
		player.m_7292_(new MobEffectInstance(doom, 600, 2));
		full.m_7292_(new MobEffectInstance(doom, 600, 7));
		for (Player p : List.of(player, fresh, full))
			p.m_7292_(new MobEffectInstance(initiate, 20, 2));
		assertEquals(5, amplifier(player, doom));
		assertEquals(600, player.m_21124_(doom).m_19557_());
		assertEquals(18, player.m_36324_().m_38702_());
		assertEquals(2, amplifier(fresh, doom));
		assertEquals(900, fresh.m_21124_(doom).m_19557_());
		assertEquals(9, amplifier(full, doom));
	}

	// Warnings at 400 and 200 ticks left, the suspense sound at 80, and on the last tick
	// (amplifier + 1) * 10 % of max health goes; a cut that reaches 0 is broadcast.
	@Test
	void doomWarnsThenTakesHealthAtItsEnd() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 0, 0);
		ServerPlayer weak = host.addPlayer("Weak", GameType.SURVIVAL, 5, 0, 0);
		weak.m_21153_(6);
		MobEffect doom = HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get();
		for (Player p : List.of(player, weak))
			p.m_7292_(new MobEffectInstance(doom, 401, 2));
		host.tick(1);
		assertEquals(0, HostLog.count("message to Dev"));
		host.tick(1);
		assertEquals(1, HostLog.count("message to Dev: §fYou have §c3 §fstacks of Impending Doom §fand §c20.0 §fseconds left to cleanse it."));
		assertEquals(1, HostLog.count("message to Dev: §n1 Stack of Impending Doom = 10% max hp loss"));
		host.tick(200);
		assertEquals(1, HostLog.count("message to Dev: §fYou have §c3 §fstacks of Impending Doom §fand §c10.0 §fseconds left"));
		assertEquals(0, HostLog.count("impendingdoomsuspensesound"));
		host.tick(120);
		assertEquals(2, HostLog.count("sound headhunter_mod:impendingdoomsuspensesound PLAYERS"));
		assertEquals(20, player.m_21223_());
		host.tick(79);
		assertEquals(14, player.m_21223_(), 1e-4);
		assertEquals(0, weak.m_21223_());
		assertFalse(player.m_21023_(doom));
		assertEquals(2, HostLog.count("sound headhunter_mod:impendingdoomdamagesound PLAYERS"));
		assertEquals(List.of("broadcast: Weak could not escape their impending doom"), HostLog.lines().stream().filter(l -> l.startsWith("broadcast")).toList());
	}

	// Position lock pulls a moved entity back to where it started; rotation lock holds
	// the yaw and pitch saved at its start.
	@Test
	void locksHoldPositionAndRotation() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 2, 3, 4);
		player.m_146922_(30);
		player.m_146926_(10);
		player.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.POSITIONLOCK.get(), 40));
		player.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 40));
		player.m_6021_(9, 0, 9);
		player.m_20256_(new Vec3(1, 0, 1));
		player.m_146922_(120);
		player.m_146926_(-45);
		host.tick(1);
		assertEquals(new Vec3(2, 3, 4).toString(), player.m_20182_().toString());
		assertEquals(30, player.m_146908_());
		assertEquals(10, player.m_146909_());
		assertEquals(30, player.f_20883_);
	}

	// The insignia in the off hand raises Hunter's Brand on the main-hand sword 2 -> 3
	// and is used up; a level-3 sword or an empty off hand changes nothing; an axe starts at 1.
	@Test
	void insigniaRaisesHuntersBrand() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 0, 0);
		ItemStack sword = stack(Items.f_42383_, 1, 2), insignia = stack(HeadhunterModModItems.HH_INSIGNIA_ITEM_DROP.get(), 3, 0);
		player.m_150109_().f_35974_.set(0, sword);
		player.m_150109_().f_35976_.set(0, insignia);
		host.rightClick(player);
		assertEquals(3, brand(sword));
		assertEquals(2, insignia.m_41613_());
		host.rightClick(player);
		assertEquals(3, brand(sword));
		assertEquals(2, insignia.m_41613_());
		ItemStack axe = stack(Items.f_42386_, 1, 0);
		player.m_150109_().f_35974_.set(0, axe);
		host.rightClick(player);
		assertEquals(1, brand(axe));
		assertEquals(1, insignia.m_41613_());
		player.m_150109_().f_35974_.set(0, insignia);
		player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
		host.rightClick(player);
		assertEquals(1, insignia.m_41613_());
	}

	// A 1.5 critical hit with a branded sword marks the target for 300 ticks; a 1.0 hit
	// does not. Under the mark hits tally while more than 200 ticks are left, and roll debuffs.
	@Test
	void criticalHitMarksAndMarkedHitsTallyAndRollDebuffs() {
		ServerPlayer player = host.addPlayer("Dev", GameType.SURVIVAL, 0, 1, 0);
		ServerPlayer target = host.addPlayer("Target", GameType.SURVIVAL, 5, 0, 0), other = host.addPlayer("Other", GameType.SURVIVAL, -5, 0, 0);
		MobEffect mark = HeadhunterModModMobEffects.HUNTERS_MARK.get();
		player.m_150109_().f_35974_.set(0, stack(Items.f_42383_, 1, 3));
		player.m_5706_(other);
		assertFalse(other.m_21023_(mark));
		assertTrue(DEBUFFS.stream().noneMatch(other::m_21023_));
		player.m_20256_(new Vec3(0, -0.5, 0));
		player.m_5706_(target);
		assertEquals(300, target.m_21124_(mark).m_19557_());
		assertEquals(player.m_20149_(), target.getPersistentData().m_128461_("damagesourceentity"));
		assertEquals(1.5, target.getPersistentData().m_128459_("totaldamagereceivedmark"));
		assertEquals(2, target.getPersistentData().m_128459_("numberofhitsreceived"));
		boolean debuffed = false;
		for (int hit = 0; hit < 25 && target.m_21023_(mark); hit++) {
			host.tick(10);
			target.m_21153_(20);
			player.m_5706_(target);
			debuffed |= DEBUFFS.stream().anyMatch(e -> target.m_21023_(e) && target.m_21124_(e).m_19557_() == 170);
		}
		assertEquals(1.5 + 9, target.getPersistentData().m_128459_("totaldamagereceivedmark"));
		assertEquals(2 + 9, target.getPersistentData().m_128459_("numberofhitsreceived"));
		assertTrue(debuffed);
	}

	// Book in the main hand and iron sword in the off hand issue the guide book once;
	// a dragon head fills armour and slots (main-hand and off-hand kits).
	@Test
	void rightClickKitsAndGuideBook() {
		ServerPlayer reader = host.addPlayer("Reader", GameType.SURVIVAL, 0, 0, 0);
		reader.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42517_));
		reader.m_150109_().f_35976_.set(0, new ItemStack(Items.f_42383_));
		host.rightClick(reader);
		assertEquals(1, HostLog.count("command by Reader: /give @p written_book{pages:["));
		ServerPlayer main = host.addPlayer("Main", GameType.SURVIVAL, 5, 0, 0), off = host.addPlayer("Off", GameType.SURVIVAL, 10, 0, 0);
		main.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42683_));
		off.m_150109_().f_35976_.set(0, new ItemStack(Items.f_42683_));
		off.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42517_)); // an empty hand is not clicked with
		host.rightClick(main);
		host.rightClick(off);
		assertEquals(List.of(Items.f_42471_, Items.f_42470_, Items.f_42469_, Items.f_42468_), main.m_150109_().f_35975_.stream().map(ItemStack::m_41720_).toList());
		assertEquals(List.of(Items.f_42483_, Items.f_42482_, Items.f_42481_, Items.f_42480_), off.m_150109_().f_35975_.stream().map(ItemStack::m_41720_).toList());
		assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44977_, main.m_150109_().m_8020_(4)));
		assertEquals(5, EnchantmentHelper.m_44843_(Enchantments.f_44977_, off.m_150109_().m_8020_(4)));
		for (Player p : List.of(main, off)) {
			assertSame(Items.f_42740_, p.m_21206_().m_41720_());
			assertSame(HeadhunterModModItems.HH_TRUE_DIFFICULTY.get(), p.m_150109_().m_8020_(24).m_41720_());
			assertEquals(64, p.m_150109_().m_8020_(24).m_41613_());
			assertEquals(16, p.m_150109_().m_8020_(17).m_41613_());
			assertEquals(9999, p.m_21124_(MobEffects.f_19605_).m_19557_());
		}
		assertSame(Items.f_42683_, main.m_21205_().m_41720_());
	}
}
