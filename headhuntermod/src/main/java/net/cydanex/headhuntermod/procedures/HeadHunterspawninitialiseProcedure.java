/*
 * Sets up a freshly spawned HeadHunter from the difficulty string already stored under
 * "headhunterdifficulty" in its persistent data. A first chain picks cooldown, damage and
 * max-HP-loss scales, a protection level and a display name for each tier. After it, a fixed block
 * of state keys read by the move and combo procedures is reset, derived mob scales are stored, and
 * the entity gets a long effect, a full armour set and the same item in both hands. Last, three
 * tiers set fixed attribute values. The difficulty key must be written before this runs. An
 * unmatched value leaves every scale at zero and skips the naming and attribute steps.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.ForgeMod;

public class HeadHunterspawninitialiseProcedure {

	public static void execute(Entity entity) {

		if (entity == null)
			return;
		// Starts as the empty stack and is replaced by a new stack before any slot receives it.
		ItemStack headhunterarmor = ItemStack.f_41583_;
		// These locals stay at zero unless a difficulty branch matches. They feed the derived mob
		// scales below and the level of the head and chest enchantments.
		double mobdifficulty = 0;
		double mobdifficultmaxhp = 0;
		double protectionstrength = 0;
		// Each branch reads the same key again. The tiers run vanilla, hard, vhard, true, with
		// shorter cooldowns and larger scales at each step; for example, hard stores cooldown 1.0,
		// damage scales 0.75 and max-HP loss 0.4.
		if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vanilla")) {
			entity.getPersistentData().m_128347_("truedefaultcooldown",1.2);
			entity.getPersistentData().m_128347_("slamaftershockscaleddamage",0.65);
			entity.getPersistentData().m_128347_("pistolscaleddamage",0.65);
			entity.getPersistentData().m_128347_("slamaftershockmaxhploss",0.25);
			entity.getPersistentData().m_128347_("pistolmaxhploss",0.25);
			mobdifficulty = 0.6;
			mobdifficultmaxhp = 0.3;
			// With protectionstrength at 0, the vanilla head and chest pieces get no enchantments.
			protectionstrength = 0;
			entity.m_6593_(Component.m_237113_("HeadHunter"));
		}
		else if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
			entity.getPersistentData().m_128347_("truedefaultcooldown",1.0);
			entity.getPersistentData().m_128347_("slamaftershockscaleddamage",0.75);
			entity.getPersistentData().m_128347_("pistolscaleddamage",0.75);
			entity.getPersistentData().m_128347_("slamaftershockmaxhploss",0.4);
			entity.getPersistentData().m_128347_("pistolmaxhploss",0.4);
			mobdifficulty = 1;
			mobdifficultmaxhp = 0.6;
			protectionstrength = 1;
			entity.m_6593_(Component.m_237113_("Enchanced HeadHunter"));
		}
		else if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vhard")) {
			entity.getPersistentData().m_128347_("truedefaultcooldown",0.9);
			entity.getPersistentData().m_128347_("slamaftershockscaleddamage",0.85);
			entity.getPersistentData().m_128347_("pistolscaleddamage",0.85);
			entity.getPersistentData().m_128347_("slamaftershockmaxhploss",0.6);
			entity.getPersistentData().m_128347_("pistolmaxhploss",0.6);
			mobdifficulty = 1.4;
			mobdifficultmaxhp = 1.0;
			protectionstrength = 2;
			entity.m_6593_(Component.m_237113_("Apex HeadHunter"));
		}
		else if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("true")) {
			entity.getPersistentData().m_128347_("truedefaultcooldown",0.8);
			entity.getPersistentData().m_128347_("slamaftershockscaleddamage",1.0);
			entity.getPersistentData().m_128347_("pistolscaleddamage",1.0);
			entity.getPersistentData().m_128347_("slamaftershockmaxhploss",0.75);
			entity.getPersistentData().m_128347_("pistolmaxhploss",0.75);
			mobdifficulty = 1.8;
			mobdifficultmaxhp = 1.2;
			protectionstrength = 3;
			entity.m_6593_(Component.m_237113_("The One Who Hunts Gods"));
		}
		// These defaults are written on every call whatever the difficulty, so moves start
		// unlocked and idle, with no current move, combo or previous-move history.
		entity.getPersistentData().m_128379_("moveended",false);
		entity.getPersistentData().m_128347_("cooldownscaled",1);
		entity.getPersistentData().m_128347_("defaultcooldown",1);
		entity.getPersistentData().m_128347_("kickknockback",0.5);
		// The derived values are just 1 times the locals: for vhard the mob damage scales become
		// 1.4 and the mob max-HP losses 1.0, and for an unknown difficulty both are 0.
		entity.getPersistentData().m_128347_("mobslamaftershockscaleddamage",1*mobdifficulty);
		entity.getPersistentData().m_128347_("mobpistolscaleddamage",1*mobdifficulty);
		entity.getPersistentData().m_128347_("mobslamaftershockmaxhploss",1*mobdifficultmaxhp);
		entity.getPersistentData().m_128347_("mobpistolmaxhploss",1*mobdifficultmaxhp);
		entity.getPersistentData().m_128347_("allmovescaledcooldowns",1);
		((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22100_(1.5);
		entity.getPersistentData().m_128379_("headhunteranimationlock", (false));
		entity.getPersistentData().m_128359_("headhuntercurrentmove", ("none"));
		entity.getPersistentData().m_128347_("chargingstacks", (0));
		entity.getPersistentData().m_128347_("timer", (0));
		entity.getPersistentData().m_128359_("chargefinisheryes", ("false"));
		entity.getPersistentData().m_128347_("counterholdstacks", (0));
		entity.getPersistentData().m_128379_("loopanimation", (false));
		entity.getPersistentData().m_128359_("chargecontinuefirstcycle", ("yes"));
		entity.getPersistentData().m_128359_("currentcombo", ("none"));
		entity.getPersistentData().m_128347_("ComboProgress", (0));
		entity.getPersistentData().m_128359_("previousmove1", ("none"));
		entity.getPersistentData().m_128359_("previousmove2", ("none"));
		entity.getPersistentData().m_128359_("previousmove3", ("none"));
		// The helper procedures compare this string with each target's own "alliedteam" and skip
		// matches, so entities sharing "headhunter" are not shot.
		entity.getPersistentData().m_128359_("alliedteam","headhunter");

		// Applied only when m_5776_ is false on the entity's level, with duration 99999999 and
		// amplifier 999.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 99999999, 999, false, false));
		// Head piece: both enchantments are added at protectionstrength cast to int, and only when
		// it is nonzero, so true gives level 3 and vanilla gives none.
		headhunterarmor = new ItemStack(Items.f_42407_);
		if (protectionstrength != 0) {
			headhunterarmor.m_41663_(Enchantments.f_44969_, (int) protectionstrength);
			headhunterarmor.m_41663_(Enchantments.f_44965_, (int) protectionstrength);
		}
		{
			Entity _ent = entity;
			if (_ent instanceof Player _player) {
				// Players get the stack written straight into armour list index 3 (2 chest, 1 legs,
				// 0 feet) and the inventory marked changed. Other living entities use the matching
				// EquipmentSlot. Each armour piece is a new ItemStack.
				_player.m_150109_().f_35975_.set(3, headhunterarmor);
				_player.m_150109_().m_6596_();
			} else if (_ent instanceof LivingEntity _living) {
				_living.m_8061_(EquipmentSlot.HEAD, headhunterarmor);
			}
		}
		headhunterarmor = new ItemStack(Items.f_42408_);
		if (protectionstrength != 0) {
			headhunterarmor.m_41663_(Enchantments.f_44969_, (int) protectionstrength);
			headhunterarmor.m_41663_(Enchantments.f_44965_, (int) protectionstrength);
		}
		{
			Entity _ent = entity;
			if (_ent instanceof Player _player) {
				_player.m_150109_().f_35975_.set(2, headhunterarmor);
				_player.m_150109_().m_6596_();
			} else if (_ent instanceof LivingEntity _living) {
				_living.m_8061_(EquipmentSlot.CHEST, headhunterarmor);
			}
		}
		// Legs and feet ignore the difficulty and always get both enchantments at level 2, vanilla
		// included.
		headhunterarmor = new ItemStack(Items.f_42462_);
			headhunterarmor.m_41663_(Enchantments.f_44969_, 2);
			headhunterarmor.m_41663_(Enchantments.f_44965_, 2);
		{
			Entity _ent = entity;
			if (_ent instanceof Player _player) {
				_player.m_150109_().f_35975_.set(1, headhunterarmor);
				_player.m_150109_().m_6596_();
			} else if (_ent instanceof LivingEntity _living) {
				_living.m_8061_(EquipmentSlot.LEGS, headhunterarmor);
			}
		}
		headhunterarmor = new ItemStack(Items.f_42463_);
			headhunterarmor.m_41663_(Enchantments.f_44969_, 2);
			headhunterarmor.m_41663_(Enchantments.f_44965_, 2);
		{
			Entity _ent = entity;
			if (_ent instanceof Player _player) {
				_player.m_150109_().f_35975_.set(0, headhunterarmor);
				_player.m_150109_().m_6596_();
			} else if (_ent instanceof LivingEntity _living) {
				_living.m_8061_(EquipmentSlot.FEET, headhunterarmor);
			}
		}
		// Each hand receives its own copy, set to count 1, so the main-hand and off-hand stacks
		// are separate objects.
		headhunterarmor = new ItemStack(Items.f_42386_);
		if (entity instanceof LivingEntity _live) {
			ItemStack _setstack = headhunterarmor.m_41777_();
			_setstack.m_41764_(1);
			_live.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			if (_live instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
		if (entity instanceof LivingEntity _live) {
			ItemStack _setstack = headhunterarmor.m_41777_();
			_setstack.m_41764_(1);
			_live.m_21008_(InteractionHand.OFF_HAND, _setstack);
			if (_live instanceof Player _player)
				_player.m_150109_().m_6596_();
		}
		// Attribute values are set only for hard, vhard and true (350 and 6, 400 and 8, 450 and
		// 10). Vanilla keeps whatever the entity already has. The first value of each pair is also
		// passed to m_21153_.
		if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(350);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(6);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(350);
		}
		else if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vhard")) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(400);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(8);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(400);
		}
		else if(entity.getPersistentData().m_128461_("headhunterdifficulty").equals("true")) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(450);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(450);
		}

	}
}
