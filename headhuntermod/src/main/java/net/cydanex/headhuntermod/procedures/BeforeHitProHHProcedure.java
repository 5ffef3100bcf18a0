/*
 * Reacts to Forge hurt events in two independent ways. When the victim is a HeadHunterEntity and
 * the hit has a source entity, it snapshots health into persistent data and queues work for the
 * next server tick that caps the loss at 3% of max health. If that source is living, a second
 * queued task either plays an ineffective-hit sound when health did not change or starts the
 * adaptation procedure. When a player hits a target carrying HUNTERS_MARK, it tallies damage and
 * hits while the mark's duration value is above 200, and may apply a random effect based on the
 * attacker's HUNTERS_BRAND_ENCHANTMENT level.
 */
package net.cydanex.headhuntermod.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.HeadhunterModMod;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEnchantments;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

@Mod.EventBusSubscriber
public class BeforeHitProHHProcedure {
	/**
	 * Registered through the class annotation; skips events with no victim and passes on the
	 * victim's position, the damage source's entity (which may be null) and the raw damage amount.
	 */
	@SubscribeEvent
	public static synchronized void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(),
					event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_(),
					event.getAmount());
		}
	}

	/**
	 * Entry point without an event; the private overload does not read the event argument, so both
	 * paths behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity,
			double amount) {
		execute(null, world, x, y, z, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity,
			Entity sourceentity, double amount) {
		// Hits whose source has no entity change nothing here, not even the 3% cap.
		if (entity == null || sourceentity == null)
			return;
		double previoushealth = 0;
		double randint = 0;
		double huntersbrandlevel = 0;
		double randintpotion = 0;
		double numberofdebuffs = 0;
		double changetargetlikeliness = 0;
		double aggression = 0;
		double distancefromenemy = 0;
		Entity targetentity = null;
		if (entity instanceof HeadHunterEntity) {
			// LivingHurtEvent fires before the damage is applied, so this stores the pre-hit
			// health.
			entity.getPersistentData()
					.m_128347_("previoustickhealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			{
				// limit the health lost within one tick to 3% of max health
				HeadhunterModMod.queueServerWork(1, () -> {
					// Runs one tick later: with 200 max health the cap is 6, so a drop from 150 to
					// 140 exceeds it and health is set to 144. Several hits in one tick each
					// overwrite the snapshot, so the cap is measured from the last hit's pre-hit
					// value.
					if ((entity.getPersistentData().m_128459_("previoustickhealth"))
							- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21233_()
									: -1) * 0.03
							&& entity instanceof LivingEntity _entity) {
						// Sets health to the snapshot minus exactly 3% of max health, the most
						// loss a tick may keep.
						_entity.m_21153_((float) ((entity.getPersistentData().m_128459_("previoustickhealth")) - (entity instanceof LivingEntity _livEnt
								? _livEnt.m_21233_()
								: -1) * 0.03));
					}
				});
				// A separate key keeps this snapshot apart from the cap's, and only living sources
				// reach the sound or adaptation check.
				if (sourceentity instanceof LivingEntity) {
					entity.getPersistentData()
							.m_128347_("previoushealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
					{
						// adapt when the hit did damage, otherwise play the ineffective hit sound
						HeadhunterModMod.queueServerWork(1, () -> {
							// Equal health one tick later counts as a hit that did nothing; any
							// change, healing included, counts as damage.
							if ((entity.getPersistentData().m_128459_("previoushealth")) == (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21223_()
									: -1)) {
								if (world instanceof Level _level) {
									// On the server the sound goes out with no excluded player so
									// nearby clients hear it; the client branch plays it locally
									// only.
									if (!_level.m_5776_()) {
										_level.m_5594_(null,
												new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:hitineffectivesound")),
												SoundSource.HOSTILE, (float) 0.5, 1);
									} else {
										_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:hitineffectivesound")),
												SoundSource.HOSTILE, (float) 0.5, 1, false);
									}
								}
							} else {
								// x, y and z are the victim's position when the event fired, not
								// one tick later.
								HHAdaptationEffectStartProProcedure.execute(world, x, y, z, entity);
							}
						});
					}
				}
			}
		}
		// Applies whether or not the victim is a HeadHunterEntity, to any living target carrying
		// HUNTERS_MARK.
		if (sourceentity instanceof Player
				&& ((entity instanceof LivingEntity _livEnt
						? _livEnt.m_21023_(HeadhunterModModMobEffects.HUNTERS_MARK.get())
						: false))) {
			// Both counters live in the victim's persistent data, start from 0 when absent, and
			// nothing here resets them.
			if (((entity instanceof LivingEntity _livEnt
					? _livEnt.m_21023_(HeadhunterModModMobEffects.HUNTERS_MARK.get())
					: false)) ? (entity instanceof LivingEntity _entity
							? _entity.m_21124_(HeadhunterModModMobEffects.HUNTERS_MARK.get()).m_19557_()
							: 0) > 200 : false) {
				{
					Entity _ent = entity;
					_ent.getPersistentData()
							.m_128347_("totaldamagereceivedmark",
									(_ent.getPersistentData().m_128459_("totaldamagereceivedmark") + amount));
				}
				{
					Entity _ent = entity;
					_ent.getPersistentData()
							.m_128347_("numberofhitsreceived",
									(_ent.getPersistentData().m_128459_("numberofhitsreceived") + 1));
				}
			}
			// Takes the higher enchantment level of the attacker's two held stacks, so it counts
			// in either hand; 0 when neither has it.
			huntersbrandlevel = Math
					.max(EnchantmentHelper.m_44843_(
							HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT
									.get(),
							sourceentity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_),
							EnchantmentHelper.m_44843_(
									HeadhunterModModEnchantments.HUNTERS_BRAND_ENCHANTMENT
											.get(),
									sourceentity instanceof LivingEntity _entity ? _entity.m_21206_() : ItemStack.f_41583_));
			// Both rolls include their end values: 1 to 100 and 1 to 5.
			randint = Mth.m_216271_(RandomSource.m_216327_(), 1, 100);
			randintpotion = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			// Chance is 22 plus 8 per level percent: level 1 gives 30, level 2 gives 38 (rolls 1
			// to 38 succeed), level 3 gives 46.
			if (huntersbrandlevel != 0 && randint <= 22 + huntersbrandlevel * 8) {
				// Each of the five effects has a one-in-five chance; all last 170 ticks at
				// amplifier 0 without the ambient flag or particles, and only the server side adds
				// them.
				if (randintpotion == 1) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 170, 0, false, false));
				} else if (randintpotion == 2) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 170, 0, false, false));
				} else if (randintpotion == 3) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 170, 0, false, false));
				} else if (randintpotion == 4) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 170, 0, false, false));
				} else if (randintpotion == 5) {
					if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 170, 0, false, false));
				}
			}
		}
	}
}
