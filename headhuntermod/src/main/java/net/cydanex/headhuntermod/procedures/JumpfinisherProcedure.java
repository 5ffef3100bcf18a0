/*
 * Runs one step of a timed ground-slam attack for a caster entity, using a "timer" value in the
 * caster's persistent data that each call raises by one and that picks which phase fires. Early
 * steps start the animation, slow the caster, lock its rotation and play a sound. Step 8 hits
 * everything close by, steps 18 to 32 spray particles, and steps 36 and 45 spawn an inner and then
 * an outer ring of slam explosion helpers that hurt and launch enemies. At step 56 or later the
 * timer, current move and cooldown values are reset so another move can start. Damage and
 * max-health loss come from scaled values the caster already carries in persistent data.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.entity.HelperSlamExplosionEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

/**
 * Holds only the static step method; all state between calls lives in the caster's persistent
 * data, so the class itself keeps nothing.
 */
public class JumpfinisherProcedure {


	/**
	 * Expects to be called once per step for the same caster while the move lasts; world supplies
	 * the entity searches and spawning.
	 */
	public static void execute(LevelAccessor world, Entity entity) {

		// Returns before the timer is touched, so a null caster never advances the move.
		if (entity == null) return;


		Vec3 vectorexplosion = new Vec3(0, 0, 0);
		DamageSource landdamagetype = new DamageSource("generic");
		DamageSource explosiondamagesource = new DamageSource("generic");
		DamageSource helperdamagesource = new DamageSource("generic");
		DamageSource playerdamagetype = new DamageSource("generic");
		DamageSource mobdamagetype = new DamageSource("generic");
		String alliedteam = "";
		double landdamagevalue = 0;
		double kickdamagevalue = 0;
		double yawrotatevariable = 0;
		double explosiondamagevalue = 0;
		double playerdamage = 0;
		double mobdamage = 0;
		double VerticalLaunchFactor = 0;
		double impendingdoomstack = 0;
		double playermaxhploss = 0;
		double mobmaxhploss = 0;

		explosiondamagesource = new DamageSource("generic");
		explosiondamagevalue = 1;
		// All three hit sources name the caster as the source of the damage, so hits are credited
		// to it rather than being generic.
		landdamagetype = new EntityDamageSource("mob", entity);
		playerdamagetype = new EntityDamageSource("mob", entity);
		mobdamagetype = new EntityDamageSource("mob", entity);
		// Flat damage of the step-8 landing hit, the same for players and mobs.
		landdamagevalue = 8;
		// Ring damage scales from a base of 8 for players and 10 for mobs; with a stored factor of
		// 1.5 a player takes 12 and a mob takes 15.
		playerdamage = 8 * entity.getPersistentData().m_128459_("slamaftershockscaleddamage");
		mobdamage = 10 * entity.getPersistentData().m_128459_("mobslamaftershockscaleddamage");
		// Vertical speed given to every target the rings launch, whatever its distance from the
		// caster.
		VerticalLaunchFactor = 1.5;
		// Picks the amplifier of the impending doom effect: 0 on "vanilla", 1 on "hard", and 2 for
		// any other value.
		if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vanilla")) {
			impendingdoomstack = 0;
		} else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
			impendingdoomstack = 1;
		} else {
			impendingdoomstack = 2;
		}
		// Fraction of max health taken from players per ring hit; a stored value of 0.5 gives 0.2,
		// so a player with 20 max health loses 4 more.
		playermaxhploss = (0.4 * entity.getPersistentData().m_128459_("slamaftershockmaxhploss"));
		// Base fraction for mobs, later multiplied by 1, 0.66 or 0.5 by max-health bracket; a
		// stored value of 1 gives 0.1.
		mobmaxhploss = (0.1 * entity.getPersistentData().m_128459_("mobslamaftershockmaxhploss"));
		// Entities carrying the same team tag as the caster are skipped by every hit below, which
		// also keeps the caster out of its own hits.
		alliedteam = entity.getPersistentData().m_128461_("alliedteam");
		// Raised before any branch is tested, so the first call after a reset sees 1 and runs the
		// opening step.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		// Branches are chained with else-if, so each call fires at most one phase; step 8 is
		// tested late in the chain, but no earlier test matches it.
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity _datEntSetS)
				_datEntSetS.setAnimation("animation.model.jumpfinisher");
			// Both effects are added only on the server side and last 55 ticks, about the length
			// of the move up to its reset at 56; the rotation lock uses amplifier 1.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 55, 5, (false), (false)));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 55, 1, (false), (false)));
			// On the server the sound is played to nearby players with no one excluded; the other
			// branch plays it only in the client's own level.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:jumplandingsound")), SoundSource.HOSTILE, 2, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:jumplandingsound")), SoundSource.HOSTILE, 2, 1, false);
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 15) {
			{
				// Zeroes the caster's motion at step 15, holding it in place before the ground
				// particles start at 18.
				Entity _ent = entity;
				_ent.m_20256_(new Vec3((0), (0), (0)));
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 15) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamgroundcracksound")), SoundSource.HOSTILE, 2, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamgroundcracksound")), SoundSource.HOSTILE, 2, 1, false);
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") >= 18 && entity.getPersistentData().m_128459_("timer") <= 32) {
			// Spawns 25 particles one block below the caster on each step from 18 to 32, spread 5
			// blocks in x and z and 1 in y, only on a server level.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123744_, (entity.m_20185_()), (entity.m_20186_() - 1), (entity.m_20189_()), 25, 5, 1, 5, 0.1);
		} else if (entity.getPersistentData().m_128459_("timer") == 8) {
			// The search box is the caster's position grown by 4 in every direction, a cube 8
			// blocks wide rather than a sphere, and results are sorted nearest first.
			final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// An entity is hit only if it is living, is not a player with the ability flag
				// tested here, is not a spectator and does not share the caster's team.
				if ((entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr0 && _plr0.m_150110_().f_35937_) && !(new Object() {
					// Reports spectator mode: a server player is checked through its game mode, a
					// client-side player through its entry in the client's player list, and
					// anything else counts as not a spectator.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _plr)
							return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						return false;
					}
				}.checkGamemode(entityiterator) || entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)))) {
					if (entityiterator instanceof Player) {
						entityiterator.m_6469_(landdamagetype, (float) landdamagevalue);
						// The max-health loss applies only while the target's "notmaxhpimmune"
						// flag is true, and the flag is cleared first, so a target loses max
						// health once until something sets the flag again, even if several hits
						// reach it.
						if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
							entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
							// New health is current health minus 15% of max health: a player at 14
							// of 20 after the hit ends at 11.
							if (entityiterator instanceof LivingEntity _entity)
								_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.15));
						}
					} else {
						// Mobs take the same flat landing damage, but their max-health loss falls
						// by bracket: 8% up to 100, 5.5% above 100 up to 300, and 4% beyond.
						entityiterator.m_6469_(landdamagetype, (float) landdamagevalue);
						// max health loss shrinks for tougher mobs
						if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
							// Example: a mob with 80 max health at 60 health is set to 60 minus
							// 6.4, leaving 53.6.
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.08));
							}
						} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
								// A mob with 200 max health loses 11 here.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.055));
							}
						} else {
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
								// At 400 max health the loss is 16.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.04));
							}
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 36) {
			// inner ring of slam explosions around the entity
			for (int index0 = 0; index0 < 8; index0++) {
				// Starts from zero on each call, so the eight offsets sit at yaw 45, 90 and so on
				// up to 360.
				yawrotatevariable = yawrotatevariable + 45;
				{
					Vec3 _vecEx = new Vec3(20, 0, 0);
					// The offset is a direction at pitch 0 and the current yaw, scaled to 6 blocks
					// from the caster.
					vectorexplosion = Vec3.m_82498_(0, (float) yawrotatevariable).m_82490_(6);
				}
				if (world instanceof ServerLevel _level) {
					// Helpers are spawned only on a server level; the hit search below runs on
					// either side.
					Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
					// Placed at the ring point at the caster's height, facing a random yaw between
					// 0 and 360.
					entityToSpawn.m_7678_((vectorexplosion.m_7096_() + entity.m_20185_()), (entity.m_20186_()), (vectorexplosion.m_7094_() + entity.m_20189_()), world.m_213780_().m_188501_() * 360, 0);
					// The helper carries the caster's team tag.
					entityToSpawn.getPersistentData().m_128359_("alliedteam", (alliedteam));

					// Spawn setup runs only when the helper is a Mob, and marks it as summoned.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(entityToSpawn);
				}
				// Each ring point gets its own search box, 4.5 in every direction; with points 45
				// degrees apart on a radius of 6, neighbours are about 4.6 apart, so the boxes
				// overlap and one target can fall in two of them.
				final Vec3 _center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr1 && _plr1.m_150110_().f_35937_) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _plr)
								return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							return false;
						}
					}.checkGamemode(entityiterator) || entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)))) {
						// Players take the scaled ring damage, may lose a fraction of max health
						// and get the impending doom effect; mobs take mob damage and a bracketed
						// loss instead.
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * playermaxhploss));
							}
							// The effect is added only if the player does not already have it, so
							// an overlap hit does not restart its 9-tick run; its amplifier comes
							// from the difficulty choice above.
							if (!(entityiterator instanceof LivingEntity _livEnt2 ? _livEnt2.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()) : false)) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int) (impendingdoomstack), (false), (false)));
							}
						} else {
							entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
							// Bracket multipliers 1, 0.66 and 0.5 apply to the mob fraction: with
							// a fraction of 0.1, a mob with 250 max health loses 16.5.
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 1));
								}
							} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 0.66));
								}
							} else {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 0.5));
								}
							}
						}
						// launch away from the entity horizontally and upward
						{
							// The push is the unit vector from caster to target on the x-z plane,
							// with 1.5 upward; a target 3 east and 4 south gets (0.6, 1.5, 0.8). A
							// target found by two boxes gets the same push both times, since it
							// depends on the caster's position, not on the ring point.
							Entity _ent = entityiterator;
							_ent.m_20256_(new Vec3(new Vec3(entityiterator.m_20185_(), 0.0, entityiterator.m_20189_()).m_82546_(new Vec3(entity.m_20185_(), 0.0, entity.m_20189_())).m_82541_().m_7096_(), (VerticalLaunchFactor),
									new Vec3(entityiterator.m_20185_(), 0.0, entityiterator.m_20189_()).m_82546_(new Vec3(entity.m_20185_(), 0.0, entity.m_20189_())).m_82541_().m_7094_()));
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 45) {
			// outer ring of slam explosions around the entity
			for (int index1 = 0; index1 < 16; index1++) {
				// Steps of 23 degrees from a zero start give yaw 23, 46 and so on up to 368 for
				// the sixteen points.
				yawrotatevariable = yawrotatevariable + 23;
				{
					Vec3 _vecEx = new Vec3(20, 0, 0);
					// Outer points sit 12 blocks out; neighbours are about 4.8 apart, so their 4.5
					// boxes overlap as in the inner ring.
					vectorexplosion = Vec3.m_82498_(0, (float) yawrotatevariable).m_82490_(12);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
					entityToSpawn.m_7678_((vectorexplosion.m_7096_() + entity.m_20185_()), (entity.m_20186_()), (vectorexplosion.m_7094_() + entity.m_20189_()), world.m_213780_().m_188501_() * 360, 0);
					entityToSpawn.getPersistentData().m_128359_("alliedteam", (alliedteam));

					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(entityToSpawn);
				}
				final Vec3 _center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center)
					.m_82400_(4.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.collect(Collectors.toList());
				// Same filter and effects as the inner ring, so a target in both rings can be hit
				// at step 36 and again at step 45, but it loses max health only once while its
				// flag stays cleared.
				for (Entity entityiterator : _entfound) {
					if ((entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr1 && _plr1.m_150110_().f_35937_) && !(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _plr)
								return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							return false;
						}
					}.checkGamemode(entityiterator) || entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)))) {
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * playermaxhploss));
							}
							if (!(entityiterator instanceof LivingEntity _livEnt2 ? _livEnt2.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()) : false)) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int) (impendingdoomstack), (false), (false)));
							}
						} else {
							entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 1));
								}
							} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 0.66));
								}
							} else {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 0.5));
								}
							}
						}
						{
							Entity _ent = entityiterator;
							// The launch uses the caster's centre, not the ring point, so targets
							// on the outer ring are still pushed straight outward.
							_ent.m_20256_(new Vec3(new Vec3(entityiterator.m_20185_(), 0.0, entityiterator.m_20189_()).m_82546_(new Vec3(entity.m_20185_(), 0.0, entity.m_20189_())).m_82541_().m_7096_(), (VerticalLaunchFactor),
									new Vec3(entityiterator.m_20185_(), 0.0, entityiterator.m_20189_()).m_82546_(new Vec3(entity.m_20185_(), 0.0, entity.m_20189_())).m_82541_().m_7094_()));
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") >= 56) {
			// Reset to 0 so the next call raises it to 1 and the opening step can run again when
			// the move starts anew.
			entity.getPersistentData().m_128347_("timer", 0);
			// Marks the caster as having no current move.
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
			// This must stay before the "cooldownscaled" reset below. The cooldown uses the current scaled factor,
			// which is then replaced by the default. Worked example: a factor of 0.5 gives 20.
			entity.getPersistentData().m_128347_("movecooldown", (40 * entity.getPersistentData().m_128459_("cooldownscaled")));
			// "moveended" is set to true here and nowhere else in this method.
			entity.getPersistentData().m_128379_("moveended", true);
			// Restores the scaling factor to the caster's stored default, so any change to it
			// affects only the cooldown just computed.
			entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("defaultcooldown")));
		}
	}
}
