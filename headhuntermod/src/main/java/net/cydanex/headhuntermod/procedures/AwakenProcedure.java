/*
 * Runs one tick of a scripted awakening sequence for an entity, driven by a counter kept in the
 * entity's persistent data that this method raises by one on each call. Each counter value, or
 * band of values, selects one step of an if/else chain: animation and status effects at the start,
 * converging particles, a roar, rounds of lightning with sounds and particle bursts, then a music
 * handoff to nearby players, and finally a reset. State passed between ticks lives only in
 * persistent-data keys: the timer, the saved ground height, and the start and finish flags. The
 * caller must invoke it once per tick, and the branch order matters because some single-tick cases
 * lie inside wider ranges.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;
import net.cydanex.headhuntermod.init.HeadhunterModModParticleTypes;
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;

public class AwakenProcedure {
	/**
	 * The x, y, z arguments centre the player search, the sounds, the particle bursts and the
	 * lightning, while the drifting particles are placed relative to the entity's own current
	 * position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double timer = 0;
		double randomx = 0;
		double randomz = 0;
		Vec3 particlemovevector = new Vec3(0, 0, 0);

		// The awakening sequence is driven by a per-tick counter stored on the entity
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));

		// The value is read back after the increment, so the first call sees 1 and runs the setup
		// branch.
		timer = entity.getPersistentData().m_128459_("timer");

		if (entity instanceof HeadHunterEntity animatable)
			animatable.setAnimation("animation.model.awaken");

		// Setup tick: clears music for nearby players, records a ground height for the particles,
		// and applies the status effects whose later removals are timed against this tick.
		if (timer == 1) {
			if (entity instanceof HeadHunterEntity animatable)
				animatable.overrideAnimation("animation.model.awaken");

			{
				Vec3 _center = new Vec3(x, y, z);
				// A zero-size box around the centre grown by 50 on every side gives a cube 100
				// blocks wide; sorting by squared distance only orders the commands.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Only players whose HHLockedMusic is empty are affected, so a player already
					// locked to a track keeps it; a player without the capability is checked
					// against a fresh PlayerVariables instead.
					if ((entityiterator instanceof Player && (entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHLockedMusic.equals(""))) {
						{
							Entity _ent = entityiterator;
							// The command runs only on the server side, as the player at their
							// position with permission level 4.
							if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), ("/stopsound @p record"));
						}
					}
				}
			}
			// Saved once here, one block below the entity's height at tick 1, and later used as
			// the particles' spawn height and as the base of their vertical drift.
			entity.getPersistentData().m_128347_("headhuntersavedylocation", (entity.m_20186_() - 1));
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 68, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 200, 1, false, false));
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0);
		} else if (timer == 68) {
			// Because this branch is tested before the particle range, tick 68 spawns no particles
			// even though it is even and between 16 and 80.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19620_);
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.POSITIONLOCK.get(), 90, 0, false, false));
		} else if (timer >= 16 && timer <= 80 && timer % 2 == 0) {
			// Particles spawn around the entity at the saved ground level and drift towards it
			for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
				// Eight particles per entry in the list returned by the world, on every even tick
				// from 16 to 80 except 68, which makes 32 ticks in total.
				for (int index0 = 0; index0 < 8; index0++) {
					// Each spawn point is a random horizontal offset from -9 to 9 blocks around
					// the entity's current position.
					randomx = entity.m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -9, 9);
					randomz = entity.m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -9, 9);
					// Direction from the spawn point toward a point 1.5 blocks above the entity,
					// normalised and scaled to length 0.3; for example, offsets dx=3, dz=-4 with
					// height gain 2.5 have length about 5.59, giving about (0.16, 0.13, -0.21).
					particlemovevector = (new Vec3(entity.m_20185_() - randomx, entity.m_20186_() + 1.5 - entity.getPersistentData().m_128459_("headhuntersavedylocation"), entity.m_20189_() - randomz)).m_82541_()
							.m_82490_(0.3);
					{
						Entity _ent = entityiterator;
						if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
									("/particle headhunter_mod:awaken_particle " + randomx + " " + entity.getPersistentData().m_128459_("headhuntersavedylocation") + " " + randomz + " "
											+ particlemovevector.m_7096_() + " " + particlemovevector.m_7098_() + " " + particlemovevector.m_7094_() + " " + (2 + "") + " 0"));
					}
				}
			}
		} else if (timer == 158) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(HeadhunterModModMobEffects.POSITIONLOCK.get());
		} else if (timer == 97) {
			// Roar tick, coming after the particle phase ends at 80 and just before the lightning
			// phase begins at 98.
			if (entity instanceof HeadHunterEntity)
				((HeadHunterEntity) entity).changeTextureToExperimental();
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The server-side call and the client-side call play the same sound at volume
					// 3 and pitch 1.
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:awakeningroarsound")), SoundSource.HOSTILE, 3, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:awakeningroarsound")), SoundSource.HOSTILE, 3, 1, false);
				}
			}
		} else if (timer >= 98 && timer <= 156) {
			// Offsets divisible by 19 are 0, 19, 38 and 57, meaning ticks 98, 117, 136 and 155; of
			// these, only 98 and 136 are also even and get the second release particle.
			if ((timer - 98) % 19 == 0 && (timer - 98) % 2 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast_far")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast_far")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// A burst of 100 particles with zero spread and speed 0.5, centred 1.5 blocks
				// above the centre point.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(HeadhunterModModParticleTypes.AWAKEN_RELEASE_2_PARTICLE.get(), x, (y + 1.5), z, 100, 0, 0, 0, 0.5);
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_146884_(Vec3.m_82539_(new BlockPos(x, (y + 1), z)));
					// The same three-step lightning spawn is repeated in each of the three
					// lightning cases of this range.
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
			} else if ((timer - 98) % 19 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast_far")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.large_blast_far")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(HeadhunterModModParticleTypes.AWAKEN_RELEASE_PARTICLE.get(), x, (y + 1.5), z, 100, 0, 0, 0, 0.5);
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_146884_(Vec3.m_82539_(new BlockPos(x, (y + 1), z)));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
			} else if (timer % 3 == 0) {
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_146884_(Vec3.m_82539_(new BlockPos(x, (y + 1), z)));
					entityToSpawn.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
			}
		} else if (timer == 172) {
			// Set before the music handoff and kept by the final reset branch, which clears only
			// the start flag.
			entity.getPersistentData().m_128379_("headhunterfinishedawakening", (true));
			{
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// The same search and filter as at tick 1, so players who received a locked
					// track at tick 1 from elsewhere are skipped again.
					if ((entityiterator instanceof Player && (entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHLockedMusic.equals(""))) {
						{
							Entity _ent = entityiterator;
							if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
										("/stopsound @p record"));
						}
						// The entity's difficulty string picks the track name and length; any
						// value other than the four listed here leaves the player with only the
						// stopsound.
						if ("vanilla".equals(entity.getPersistentData().m_128461_("headhunterdifficulty"))) {
							// The entity also records which track it started, in HHMusicType,
							// alongside each player's HHLockedMusic.
							entity.getPersistentData().m_128359_("HHMusicType", "MonarchLowDef");
							String _setval = ("0");
							// Each of the four capability writes syncs separately, so one player
							// receives four syncs, and the last one carries all four values.
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicMaster = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
							String _setval1 = ("MonarchLowDef");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 0;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicTimer = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
							// The vanilla and hard difficulties set identical values; only vhard
							// and true use different tracks and lengths.
							double _setval3 = 2880;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval3;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ("hard".equals(entity.getPersistentData().m_128461_("headhunterdifficulty"))) {
							entity.getPersistentData().m_128359_("HHMusicType", "MonarchLowDef");
							String _setval = ("0");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicMaster = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
							String _setval1 = ("MonarchLowDef");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 0;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicTimer = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval3 = 2880;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval3;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ("vhard".equals(entity.getPersistentData().m_128461_("headhunterdifficulty"))) {
							entity.getPersistentData().m_128359_("HHMusicType", "IlliakanLowDef");
							String _setval = ("0");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicMaster = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
							String _setval1 = ("IlliakanLowDef");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 0;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicTimer = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval3 = 4425;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval3;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ("true".equals(entity.getPersistentData().m_128461_("headhunterdifficulty"))) {
							entity.getPersistentData().m_128359_("HHMusicType", "BrelOperaFullLowDef");
							String _setval = ("0");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicMaster = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
							String _setval1 = ("BrelOperaFullLowDef");
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 0;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicTimer = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval3 = 6615;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval3;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
				}
			}
		} else if (timer >= 201) {
			// Reached at tick 201; putting the timer back to 0 means any further call would start
			// over from tick 1.
			entity.getPersistentData().m_128379_("headhunterstartawakening", (false));
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.25);
			entity.getPersistentData().m_128347_("timer", 0);
			// Seeds the post-awakening state: a short cooldown, full awakened stamina and
			// sworddance as the next move.
			entity.getPersistentData().m_128347_("movecooldown", 10);
			entity.getPersistentData().m_128347_("headhunterawakenedstamina", 100);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "sworddance");
		}
	}
}
