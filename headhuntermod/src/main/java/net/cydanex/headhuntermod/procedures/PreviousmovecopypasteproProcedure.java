/*
 * Reacts to an item right-click either by running a /give command for a written guide book or by
 * equipping the clicker with a fixed, enchanted kit. Forge posts each right-click-item event to
 * onRightClickItem, which drops events whose hand differs from the entity's m_7655_() and passes
 * the rest to the private execute. execute(Entity) enters the same body with a null event. That
 * body reads only the two held items: main hand f_42517_ with off hand f_42383_ runs the book
 * command, and f_42683_ in either hand adds three effects, replaces all four armor pieces and the
 * off-hand item, and fills sixteen item-handler slots. One local, armorequip, is rebuilt for every
 * placement.
 */
package net.cydanex.headhuntermod.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.cydanex.headhuntermod.init.HeadhunterModModItems;

@Mod.EventBusSubscriber
public class PreviousmovecopypasteproProcedure {
	/**
	 * Runs for every item right-click the event bus delivers, whatever item is held. The item
	 * tests that decide whether anything happens live in execute, not here.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// RightClickItem is posted once for each hand. Only the event whose hand equals the
		// entity's m_7655_() gets through, so one click runs the body once rather than twice.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// event.getEntity() is the player who clicked. Past the hand check, which hand clicked no
		// longer matters: execute looks at both held items, so a click that gets through can start
		// the book command or either kit.
		execute(event, event.getEntity());
	}

	/**
	 * This entry point has no event, for callers that want the same effects from elsewhere. A null
	 * entity returns at once.
	 */
	public static void execute(Entity entity) {
		// Both entry points share the private body, so a change there affects clicks and direct
		// calls alike, with no second path to keep in step.
		execute(null, entity);
	}

	/**
	 * The event is passed in but never read in the body. The main-hand and off-hand items alone
	 * decide what happens, so a null event from execute(Entity) behaves the same as a real click.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// Past this guard entity is non-null. The getCapability calls further down rely on that,
		// since they run on any Entity with no instanceof test.
		if (entity == null)
			return;
		double deletethis = 0;
		String alliedteam = "";
		// armorequip is reset to a new ItemStack before every placement. Because of that, no two
		// slots or armor pieces share a stack instance, and an enchantment added for one step
		// never carries into the next.
		ItemStack armorequip = ItemStack.f_41583_;
		// Hands out the guide book for this item combination
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42517_
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42383_) {
			{
				// The book test and the kit test below are separate ifs with no return between
				// them, so every call that passes the null guard evaluates both. An entity that is
				// not a LivingEntity is checked against ItemStack.f_41583_ in place of a held
				// item.
				Entity _ent = entity;
				// The command runs only when the level is not client-side and a server exists. On
				// a client call this block does nothing.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The source carries permission level 4, this entity's position and rotation,
					// its level when that is a ServerLevel and null otherwise, the text and
					// display name taken from the entity, the server and the entity itself. @p
					// therefore picks the player nearest to where this entity stands. Nothing here
					// reads a result back from the command.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							("/give @p written_book{pages:['{\"text\":\"Dangers of this world: Head Hunter\\\\nPage:\\\\n2. Briefing TLDR\\\\n(Essential Information)\\\\n4. Briefing in depth\\\\n9. Fight preperation\\\\n11. Victory rewards\\\\n18. Despawning HeadHunters\\\\n \"}','[\"\",{\"text\":\"HeadHunter TLDR\",\"underlined\":true},{\"text\":\"\\\\nUses a pistol and a greatsword. Block pistol shots with a shield and dodge the AOEs from the greatsword aftershocks. Beware of \",\"color\":\"reset\"},{\"text\":\"Impending Doom\",\"bold\":true,\"underlined\":true},{\"text\":\" which stacks up to 10 times. When the effect ends you lose 10% hp per stack and a totem of undying \",\"color\":\"reset\"}]','{\"text\":\"will not save you. You can cleanse this debuff using milk. You are recommended to bring plenty of milk, speed and regeneration potions as well as ender pearls. Pay attention to visual and sound cues to survive. Good Luck.\"}','[\"\",{\"text\":\"HeadHunter in depth\",\"underlined\":true},{\"text\":\"\\\\nThe HeadHunter is a tough opponent, equipped with both melee and ranged moves, adaptive armor and a specialty for hunting players. \\\\nBeware of \",\"color\":\"reset\"},{\"text\":\"Impending Doom\",\"bold\":true,\"underlined\":true},{\"text\":\" which is applied by his attacks and stacks up to 10 times. When the effect ends you will lose \\\\u0020\",\"color\":\"reset\"}]','{\"text\":\"10% of your maximum health, and totems of undying will not save you from the lethal damage. Cleanse this debuff with milk. The headhunter will only lose a maximum of 3% of his health per attack,\"}','{\"text\":\"and receiving many hits in a short span of time will provide the headhunter with resistance, and eventually invincibility. Do your damage in short bursts and prioritise critical hits over weak attacks when the boss is vulrenable. The HeadHunter is highly resistant to\"}','{\"text\":\"projectiles and being attacked from long range makes him become more aggressive. All his attacks will make you lose a portion of your maximum health, so do your best to avoid damage. I strongly recommend ender pearls and\"}','{\"text\":\"speed potions. If you see the headhunter crossing his weapon and sword DO NOT ATTACK HIM, or it will trigger a counterattack. His pistol shots go through blocks and are undodgeable, use a shield to block the pistol shots. Totems of undying are not strictly needed.\"}','[\"\",{\"text\":\"HeadHunter preperation\",\"underlined\":true},{\"text\":\"\\\\n1. \",\"color\":\"reset\"},{\"text\":\"Craft\",\"underlined\":true},{\"text\":\" the challenge request: Use an iron sword and axe, a bow and a shield, order does not matter. The recipe is unlocked after obtaining a nether star. \\\\n2. Find a \",\"color\":\"reset\"},{\"text\":\"large open area\",\"underlined\":true},{\"text\":\", plains and other flat biomes are good choices. \",\"color\":\"reset\"}]','{\"text\":\"3. Make sure that you have a way to retrieve your items, death will be common.\\\\n4. Do not worry about dying, the challenge request is cheap to craft so you can always try again later.\\\\n \"}','[\"\",{\"text\":\"HeadHunter defeat rewards\",\"underlined\":true},{\"text\":\"\\\\nIf you somehow managed to defeat the HeadHunter, you will get an enchanted golden apple and the \",\"color\":\"reset\"},{\"text\":\"Insignia of The Hunt.\",\"bold\":true},{\"text\":\"\\\\nHold this in your offhand and a sword or axe in your mainhand \",\"color\":\"reset\"}]','{\"text\":\"and right click to use this insignia to add one level of Hunter\\'s Brand to your weapon. Up to three levels. \\\\nThis enchantment adds a special mechanic to your weapon. \"}','{\"text\":\"1. You will have a small chance of inflicting a random debuff: Slow, Weakness, Mining Fatigue, Poison or Wither when hitting targets.\\\\n2. When dealing a critical hit, you will apply Hunter\\'s Mark on the target. Applying the Mark will create a sound cue and some \"}','{\"text\":\"soul particles. You will have 5 seconds to deal damage to the target before the mark ends. Afterwards the target is blasted into the air and hit with multiple follow up attacks. \"}','{\"text\":\"The damage done is proportional to: \\\\n1. Average damage per second\\\\n2. Average damage per hit\\\\n3. Number of debuffs that are present when the Hunter\\'s Mark ends.\\\\nMore debuffs = follow up attacks too.\\\\n \\\\u0020You will apply 7 second debuffs with \"}','{\"text\":\"this enchantment, but you can also throw splash potions or use arrows to debuff the enemies for better and more consistent damage.\\\\nYou may apply this mark every 15 seconds. So it works best in short bursts of damage.\"}','{\"text\":\"Higher levels of Hunter\\'s Brand only increases the chance to inflict debuffs. The first level of Hunter\\'s Brand gives the majority of the benefits, so dont worry about repeating the fight for the sake of it.\"}','[\"\",{\"text\":\"Despawning HeadHunters\",\"underlined\":true},{\"text\":\"\\\\nSneak while right clicking the challenge request item from page 9 to despawn any enemy HeadHunter in a 80 block radius\",\"color\":\"reset\"}]'],title:\"The Head Hunter\",author:\"Read me!\",display:{Lore:[\"Everything you need to know about the Head Hunter can be found here\"]}}"));
				}
			}
		}
		// Equips a full test kit, depending on which hand holds the trigger item
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42683_) {
			// Each effect runs for 9999 ticks at amplifier 0, which is about 500 seconds at the
			// normal 20 ticks per second. Effects are added only off the client.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 9999, 0));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 9999, 0));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0));
			// The item placements below have no side check. They write to the inventory on
			// whichever side execute is called.
			armorequip = new ItemStack(Items.f_42468_);
			// Enchantments go onto this freshly built stack only. All four armor pieces in this
			// kit get the same three: f_44965_ at 3, f_44986_ at 10 and f_44962_ at 1.
			armorequip.m_41663_(Enchantments.f_44965_, 3);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					// For players the armor list is written directly, using index 3 for head, 2
					// for chest, 1 for legs and 0 for feet. Other living entities take the
					// matching EquipmentSlot instead. Both paths must agree if the order changes.
					_player.m_150109_().f_35975_.set(3, armorequip);
					// The inventory is marked after every write, so each piece is flagged on its
					// own rather than once at the end.
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.HEAD, armorequip);
			}
			armorequip = new ItemStack(Items.f_42469_);
			armorequip.m_41663_(Enchantments.f_44965_, 3);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(2, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.CHEST, armorequip);
			}
			armorequip = new ItemStack(Items.f_42470_);
			armorequip.m_41663_(Enchantments.f_44965_, 3);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(1, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.LEGS, armorequip);
			}
			// For a player, List.set puts each new piece in place of whatever was worn, and the
			// old armor stack is not returned to the inventory anywhere in this method. After this
			// feet step all four positions hold new stacks.
			armorequip = new ItemStack(Items.f_42471_);
			armorequip.m_41663_(Enchantments.f_44965_, 3);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(0, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.FEET, armorequip);
			}
			// This is the same item type the book test wants in the off hand. The kit puts it in
			// handler slot 4, not the off hand, and gives it f_44977_ 3, f_44962_ 1 and f_44986_
			// 3.
			armorequip = new ItemStack(Items.f_42383_);
			armorequip.m_41663_(Enchantments.f_44977_, 3);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 3);
			// Slot indices refer to the entity's item handler, not the armor list. In this kit
			// slots 3 and 17 get 16 of f_42584_ each, and slots 2, 9, 10 and 11 each get a single
			// f_42455_.
			int _idx = 4;
			// _setstack is the same object as armorequip, not a copy, so the count set below
			// applies to that one stack.
			ItemStack _setstack = (armorequip);
			// The count is forced to 1 on the stack that goes into the handler, so the placed
			// count never depends on the constructor's default.
			_setstack.m_41764_(1);
			// The lambda can capture only effectively final locals. Because armorequip keeps being
			// reassigned, each step copies it into its own _idx/_setstack pair. setStackInSlot
			// replaces whatever is in the slot, and the old stack is dropped rather than moved. If
			// the capability is absent or not IItemHandlerModifiable, nothing is placed.
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx, _setstack);
					});
			// In this branch the trigger was found in the main hand. Whatever the off hand held,
			// even a second trigger, is overwritten by this new stack rather than moved elsewhere.
			armorequip = new ItemStack(Items.f_42740_);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 3);
			// The off hand is set for any living entity, not only players. The player's inventory
			// is marked afterwards so the change is flagged like the armor writes.
			if (entity instanceof LivingEntity _entity) {
				// _offhandstack again refers to armorequip itself, so the count of 1 lands on the
				// very stack handed to the off hand.
				ItemStack _offhandstack = (armorequip);
				_offhandstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.OFF_HAND, _offhandstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// Slot 5 gets f_42411_ with f_44988_ 5, f_44952_ 1 and f_44986_ 3. The off-hand kit
			// builds the same stack for the same slot.
			armorequip = new ItemStack(Items.f_42411_);
			armorequip.m_41663_(Enchantments.f_44988_, 5);
			armorequip.m_41663_(Enchantments.f_44952_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 3);
			// Each step needs fresh names such as _idx1 and _setstack1, because all these steps
			// sit in one block and Java rejects a second local with the same name there.
			int _idx1 = 5;
			ItemStack _setstack1 = (armorequip);
			_setstack1.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx1, _setstack1);
					});
			// Slot 6 gets f_42677_ with no enchantments added, only the count set below.
			armorequip = new ItemStack(Items.f_42677_);
			int _idx2 = 6;
			ItemStack _setstack2 = (armorequip);
			// A count of 64 is set directly, with no check against the item's own stack limit.
			_setstack2.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx2, _setstack2);
					});
			// Slots 21 to 24 each get 64 of a different difficulty item, in the fixed order
			// vanilla, hard, HHV hard, true. Both branches use the same slots, so editing one
			// layout means editing the other.
			armorequip = new ItemStack(HeadhunterModModItems.HH_VANILLA_DIFFICULTY.get());
			// get() resolves each registry object when this line runs. The four difficulty items
			// are looked up on every kit click, not once when the class loads.
			int _idx3 = 21;
			ItemStack _setstack3 = (armorequip);
			_setstack3.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx3, _setstack3);
					});
			armorequip = new ItemStack(HeadhunterModModItems.HH_HARD_DIFFICULTY.get());
			int _idx4 = 22;
			ItemStack _setstack4 = (armorequip);
			_setstack4.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx4, _setstack4);
					});
			armorequip = new ItemStack(HeadhunterModModItems.HHV_HARD_DIFFICULTY.get());
			int _idx5 = 23;
			ItemStack _setstack5 = (armorequip);
			_setstack5.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx5, _setstack5);
					});
			// Slot 24 is the highest handler index this method writes, and slot 2 the lowest.
			armorequip = new ItemStack(HeadhunterModModItems.HH_TRUE_DIFFICULTY.get());
			int _idx6 = 24;
			ItemStack _setstack6 = (armorequip);
			_setstack6.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx6, _setstack6);
					});
			// Slots 3 and 17 get separate stacks of the same item at 16 each, 32 in total across
			// the two.
			armorequip = new ItemStack(Items.f_42584_);
			int _idx7 = 3;
			ItemStack _setstack7 = (armorequip);
			_setstack7.m_41764_(16);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx7, _setstack7);
					});
			armorequip = new ItemStack(Items.f_42584_);
			int _idx8 = 17;
			ItemStack _setstack8 = (armorequip);
			_setstack8.m_41764_(16);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx8, _setstack8);
					});
			// Slot 18 gets a single plain f_42412_. No enchantments are added between construction
			// and placement.
			armorequip = new ItemStack(Items.f_42412_);
			int _idx9 = 18;
			ItemStack _setstack9 = (armorequip);
			_setstack9.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx9, _setstack9);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx10 = 9;
			ItemStack _setstack10 = (armorequip);
			_setstack10.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx10, _setstack10);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx11 = 10;
			ItemStack _setstack11 = (armorequip);
			_setstack11.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx11, _setstack11);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx12 = 11;
			ItemStack _setstack12 = (armorequip);
			_setstack12.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx12, _setstack12);
					});
			armorequip = new ItemStack(Items.f_42455_);
			// Slot 2 is written after 9, 10 and 11. No handler index repeats within a branch (4,
			// 5, 6, 21 to 24, 3, 17, 18, 9, 10, 11, 2, 19, 20), so reordering the handler writes
			// among themselves would not change which stack ends up in which slot.
			int _idx13 = 2;
			ItemStack _setstack13 = (armorequip);
			_setstack13.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx13, _setstack13);
					});
			// Slot 19 receives a fresh single f_42683_, the same item that triggers this branch.
			// The held trigger stack itself is left as it is unless it sits in one of the
			// overwritten slots.
			armorequip = new ItemStack(Items.f_42683_);
			int _idx14 = 19;
			ItemStack _setstack14 = (armorequip);
			_setstack14.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx14, _setstack14);
					});
			armorequip = new ItemStack(Items.f_42437_);
			// Slot 20 ends the main-hand kit with 64 of f_42437_. Because the off-hand test is an
			// else-if, nothing after this runs in the same call.
			int _idx15 = 20;
			ItemStack _setstack15 = (armorequip);
			_setstack15.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx15, _setstack15);
					});
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42683_) {
			// Reached only when the main hand lacks f_42683_. With a trigger in each hand, the
			// main-hand kit runs and this one is skipped. The three effects and their 9999-tick
			// duration match that kit.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 9999, 0));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 9999, 0));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0));
			// This branch mirrors the main-hand kit with different armor items. It also raises
			// f_44965_ to 4 on the armor and f_44977_ to 5 on the slot-4 item, against 3 and 3 in
			// the main-hand kit. It gives the off-hand item f_44986_ at 10 instead of 3.
			armorequip = new ItemStack(Items.f_42480_);
			// The armor items here are f_42480_, f_42481_, f_42482_ and f_42483_, in head, chest,
			// legs, feet order. Each gets f_44965_ 4, f_44986_ 10 and f_44962_ 1.
			armorequip.m_41663_(Enchantments.f_44965_, 4);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					// Player armor indices match the main-hand kit: 3 here, then 2, 1 and 0 for
					// the next three pieces. Non-players take the matching EquipmentSlot.
					_player.m_150109_().f_35975_.set(3, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.HEAD, armorequip);
			}
			armorequip = new ItemStack(Items.f_42481_);
			armorequip.m_41663_(Enchantments.f_44965_, 4);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(2, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.CHEST, armorequip);
			}
			armorequip = new ItemStack(Items.f_42482_);
			armorequip.m_41663_(Enchantments.f_44965_, 4);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(1, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.LEGS, armorequip);
			}
			armorequip = new ItemStack(Items.f_42483_);
			armorequip.m_41663_(Enchantments.f_44965_, 4);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player) {
					_player.m_150109_().f_35975_.set(0, armorequip);
					_player.m_150109_().m_6596_();
				} else if (_ent instanceof LivingEntity _entity)
					_entity.m_8061_(EquipmentSlot.FEET, armorequip);
			}
			armorequip = new ItemStack(Items.f_42383_);
			armorequip.m_41663_(Enchantments.f_44977_, 5);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 3);
			// Slot 4 holds the same item type as in the main-hand kit, again the one the book test
			// wants in the off hand. Its f_44977_ level of 5 is the only difference.
			int _idx16 = 4;
			ItemStack _setstack16 = (armorequip);
			_setstack16.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx16, _setstack16);
					});
			armorequip = new ItemStack(Items.f_42740_);
			armorequip.m_41663_(Enchantments.f_44962_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 10);
			if (entity instanceof LivingEntity _entity) {
				ItemStack _offhandstack = (armorequip);
				_offhandstack.m_41764_(1);
				// In this branch the trigger f_42683_ was found in the off hand, so this call puts
				// the new stack in its place. The trigger is overwritten, not moved, and slot 19
				// later receives a fresh one.
				_entity.m_21008_(InteractionHand.OFF_HAND, _offhandstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			armorequip = new ItemStack(Items.f_42411_);
			armorequip.m_41663_(Enchantments.f_44988_, 5);
			armorequip.m_41663_(Enchantments.f_44952_, 1);
			armorequip.m_41663_(Enchantments.f_44986_, 3);
			// From here to the end, every handler write uses the same index, item and count as the
			// main-hand kit, in the same order, not just slots 21 to 24. Changing one kit's layout
			// means changing the other.
			int _idx17 = 5;
			ItemStack _setstack17 = (armorequip);
			_setstack17.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx17, _setstack17);
					});
			armorequip = new ItemStack(Items.f_42677_);
			int _idx18 = 6;
			ItemStack _setstack18 = (armorequip);
			_setstack18.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx18, _setstack18);
					});
			// The difficulty stacks go to slots 21 to 24 in the same order as in the main-hand
			// kit, each looked up through get() at this point.
			armorequip = new ItemStack(HeadhunterModModItems.HH_VANILLA_DIFFICULTY.get());
			int _idx19 = 21;
			ItemStack _setstack19 = (armorequip);
			_setstack19.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx19, _setstack19);
					});
			armorequip = new ItemStack(HeadhunterModModItems.HH_HARD_DIFFICULTY.get());
			int _idx20 = 22;
			ItemStack _setstack20 = (armorequip);
			_setstack20.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx20, _setstack20);
					});
			armorequip = new ItemStack(HeadhunterModModItems.HHV_HARD_DIFFICULTY.get());
			int _idx21 = 23;
			ItemStack _setstack21 = (armorequip);
			_setstack21.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx21, _setstack21);
					});
			armorequip = new ItemStack(HeadhunterModModItems.HH_TRUE_DIFFICULTY.get());
			int _idx22 = 24;
			ItemStack _setstack22 = (armorequip);
			_setstack22.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx22, _setstack22);
					});
			armorequip = new ItemStack(Items.f_42584_);
			int _idx23 = 3;
			ItemStack _setstack23 = (armorequip);
			_setstack23.m_41764_(16);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx23, _setstack23);
					});
			armorequip = new ItemStack(Items.f_42584_);
			int _idx24 = 17;
			ItemStack _setstack24 = (armorequip);
			_setstack24.m_41764_(16);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx24, _setstack24);
					});
			armorequip = new ItemStack(Items.f_42412_);
			int _idx25 = 18;
			ItemStack _setstack25 = (armorequip);
			_setstack25.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx25, _setstack25);
					});
			// Slots 9, 10, 11 and 2 again receive one f_42455_ each, as four separate stacks.
			armorequip = new ItemStack(Items.f_42455_);
			int _idx26 = 9;
			ItemStack _setstack26 = (armorequip);
			_setstack26.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx26, _setstack26);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx27 = 10;
			ItemStack _setstack27 = (armorequip);
			_setstack27.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx27, _setstack27);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx28 = 11;
			ItemStack _setstack28 = (armorequip);
			_setstack28.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx28, _setstack28);
					});
			armorequip = new ItemStack(Items.f_42455_);
			int _idx29 = 2;
			ItemStack _setstack29 = (armorequip);
			_setstack29.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx29, _setstack29);
					});
			// With the off-hand trigger already overwritten, this single new f_42683_ in slot 19
			// is the only trigger this branch places. Copies held elsewhere stay unless they sit
			// in a slot this method writes.
			armorequip = new ItemStack(Items.f_42683_);
			int _idx30 = 19;
			ItemStack _setstack30 = (armorequip);
			_setstack30.m_41764_(1);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx30, _setstack30);
					});
			// Slot 20 ends the off-hand kit with the same 64 of f_42437_. Step for step, the two
			// kits differ only in the armor items, the f_44965_ level (3 or 4), the f_44977_ level
			// on slot 4 (3 or 5) and the off-hand f_44986_ level (3 or 10).
			armorequip = new ItemStack(Items.f_42437_);
			int _idx31 = 20;
			ItemStack _setstack31 = (armorequip);
			_setstack31.m_41764_(64);
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
					.ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(_idx31, _setstack31);
					});
		}
	}
}
