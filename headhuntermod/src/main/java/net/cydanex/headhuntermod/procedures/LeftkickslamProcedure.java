/*
 * Runs one step of a timed kick-and-slam attack for an entity, driven by a "timer" counter in the
 * entity's persistent data that each call raises by one. The counter value selects a single phase.
 * At 1 the move starts its animation and effects and aims at the target. At 15 the kick sound
 * plays, and from 16 to 23 the entity lunges forward. At 31 it aims again, at 47 and 51 the slam
 * sounds play, at 51 the first slam hits a wide box, from 52 to 69 dust is shown, and at 75, 82
 * and 90 three widening rings of helper explosions hit. At 103 or more the counter resets and
 * cooldown keys are written, so the caller must keep calling once per step until then; damage
 * scaling, difficulty, team and cooldown values are read from persistent data set elsewhere.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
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
 * Has no fields, so nothing is kept between calls except what is stored in the entity's persistent
 * data. All progress through the move lives in that data.
 */
public class LeftkickslamProcedure {
	/**
	 * The entity is the attacker. The world is used for sound, the entity searches and spawning,
	 * and the damage, effects and motion land on the entities found.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Vec3 vectorexplosion = new Vec3(0, 0, 0);
		ItemStack mainhanditem = ItemStack.f_41583_;
		ItemStack offhanditem = ItemStack.f_41583_;
		String alliedteam = "";
		DamageSource kickdamagetype = new DamageSource("generic");
		DamageSource slamdamagetype = new DamageSource("generic");
		DamageSource firstslamdamagetype = new DamageSource("generic");
		DamageSource playerdamagetype = new DamageSource("generic");
		DamageSource mobdamagetype = new DamageSource("generic");
		DamageSource recoveryslamdamagetype = new DamageSource("generic");
		double kickdamagevalue = 0;
		double firstslamdamagevalue = 0;
		double kickrange = 0;
		double firstslamrange = 0;
		double explosionseparation = 0;
		double yawrotatevariable = 0;
		double playerdamage = 0;
		double mobdamage = 0;
		double impendingdoomstackfinisher = 0;
		double impendingdoomstackfirststrike = 0;
		double playermaxhploss = 0;
		double mobmaxhploss = 0;
		double playermaxhealthdamage = 0;
		double chargeinitialstrikevalue = 0;
		double mobmaxhealthdamage = 0;
		double Verticallaunchfactor = 0;
		// Increments the stored counter before any phase test. A counter that starts at 0
		// therefore gives 1 on the first call, the value that sets up the move.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		// The aftershock values for the three rings scale with stored multipliers. For example,
		// slamaftershockscaleddamage 1.5 gives players 12 damage per hit, and
		// slamaftershockmaxhploss 1 gives a cut of 40% of a player's max health.
		playerdamage = 8 * entity.getPersistentData().m_128459_("slamaftershockscaleddamage");
		mobdamage = 12 * entity.getPersistentData().m_128459_("mobslamaftershockscaleddamage");
		playermaxhploss = 0.40 * entity.getPersistentData().m_128459_("slamaftershockmaxhploss");
		mobmaxhploss = 0.10 * entity.getPersistentData().m_128459_("mobslamaftershockmaxhploss");
		// These sources name the attacking entity, so hits below are credited to it rather than
		// left anonymous.
		kickdamagetype = new EntityDamageSource("mob", entity);
		slamdamagetype = new EntityDamageSource("mob", entity);
		firstslamdamagetype = new EntityDamageSource("mob", entity);
		playerdamagetype = new EntityDamageSource("mob", entity);
		mobdamagetype = new EntityDamageSource("mob", entity);
		// The first slam deals a flat 7 to every target. Its range of 18 is halved at the search,
		// giving a box that reaches 9 blocks each way from the entity's feet.
		firstslamdamagevalue = 7;
		kickdamagevalue = 8;
		kickrange = 4;
		firstslamrange = 18;
		// The first slam always applies its mark at amplifier 0, whatever the difficulty.
		impendingdoomstackfirststrike = 0;
		// Difficulty picks the amplifier of the mark applied by the three rings: "vanilla" gives
		// 0, "hard" gives 1, and any other stored value gives 2.
		if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vanilla")) {
			impendingdoomstackfinisher = 0;
		} else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
			impendingdoomstackfinisher = 1;
		} else {
			impendingdoomstackfinisher = 2;
		}
		// Entities whose own alliedteam string equals this one are skipped by every hit below. The
		// attacker carries the same string, so it never hits itself, and each helper explosion is
		// given the same value.
		alliedteam = (entity.getPersistentData().m_128461_("alliedteam"));
		// Set-up step. It runs only when the counter is exactly 1, so calling it again later in
		// the move does not restart the animation.
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity) {
				if (entity instanceof HeadHunterEntity _datEntSetS)
					_datEntSetS.setAnimation("animation.model.leftkickslam");
			}
			// Applies a vanilla effect at amplifier 10 for 104 ticks, which covers the whole move
			// up to the reset at 103. It is applied only when the level's side test is false, the
			// same test used for every effect below.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 104, 10, (false), (false)));
			// Points the eyes at a spot 1.5 above the target's Y. This is skipped when the entity
			// is not a Mob or has no target.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20185_(),
								(entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20186_() + 1.5,
								(entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20189_()));
			}
			// The 23-tick lock lines up with step 23, where the lock is removed and the lunge
			// stops.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 23, 1, (false), (false)));
		} else if (entity.getPersistentData().m_128459_("timer") == 16) {
			// The lunge casts a ray 5 blocks along the look direction from the eye and takes the
			// block position of the result. It subtracts the entity's position and normalizes,
			// then uses twice the X and Z parts with a fixed upward 0.2. For example, a block 3
			// ahead on +X at the same height gives (1, 0, 0) and a velocity of (2, 0.2, 0).
			// Because the Y difference is part of the normalization, a hit block above or below
			// shortens the horizontal push. The same ray is cast six times with the same inputs.
			entity.m_20256_(new Vec3(((new Vec3(
					entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
					.m_82425_().m_123341_()
					- entity.m_20185_(),
					entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123342_()
							- entity.m_20186_(),
					entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123343_()
							- entity.m_20189_())).m_82541_().m_7096_()) * 2, (0.2),
					((new Vec3(entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123341_() - entity.m_20185_(), entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f),
											entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
											ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_()
					- entity.m_20186_(), entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
									ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123343_()
							- entity.m_20189_())).m_82541_().m_7094_()) * 2));
		} else if (entity.getPersistentData().m_128459_("timer") == 15) {
			// The kick sound plays one step before the lunge. Listing 16 ahead of 15 has no
			// effect, because every test here is an exact match and only one can pass.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// With the side test false, the sound plays at the entity's block position
					// through the level, with no excluded player. Otherwise the second call plays
					// it directly at the coordinates. Volume and pitch are both 1.
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:kicksound")), SoundSource.HOSTILE,
							1, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:kicksound")), SoundSource.HOSTILE,
							1, 1, false);
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 23) {
			// Ends the lunge started at 16. Motion is zeroed here even if the lock already ran out;
			// the lock is removed only while it is present.
			if (entity instanceof LivingEntity _livEnt) {
				if (_livEnt.m_21023_(HeadhunterModModMobEffects.ROTATIONLOCK.get())) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(HeadhunterModModMobEffects.ROTATIONLOCK.get());
				}
			}
			entity.m_20256_(new Vec3(0, 0, 0));
		} else if (entity.getPersistentData().m_128459_("timer") == 47) {
			// The sword landing sound, at volume 2 in the ambient category, comes four steps
			// before the ground crack at 51.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamswordlandsound")),
							SoundSource.AMBIENT, 2, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamswordlandsound")),
							SoundSource.AMBIENT, 2, 1, false);
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 51) {
			// Step 51 both plays the crack sound and deals the first slam, in that order within
			// the same call.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamgroundcracksound")),
							SoundSource.AMBIENT, 2, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:slamgroundcracksound")),
							SoundSource.AMBIENT, 2, 1, false);
				}
			}
			{
				// Centered on the entity's feet, the zero-size box is inflated by 9 to an 18-wide
				// cube. The list is sorted by distance from that center before it is walked.
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((firstslamrange / 2)), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// A target must be living, must not be a player with the checked abilities
					// flag set, must not be a spectator, and must not share the attacker's team
					// string. The attacker fails the last test because its team string is the one
					// compared.
					if ((entityiterator instanceof LivingEntity)
							&& (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
								// A server player is judged by its game mode. On the client side a
								// player is judged by the connection's player-info entry, and when
								// that entry is null the player does not count as a spectator. Any
								// other entity returns false.
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									return false;
								}
							}.checkGamemode(entityiterator))
							&& !(entityiterator.getPersistentData().m_128461_("alliedteam").equals((alliedteam))))) {
						// Players take the flat 7. If their notmaxhpimmune flag is true, the flag
						// is cleared and 15% of max health is cut straight from current health.
						// For example, health 14 of 20 becomes 11. Clearing the flag means a later
						// hit skips this cut until the flag is set again.
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(firstslamdamagetype, (float) firstslamdamagevalue);
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
											- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.15));
							}
							// The 8-tick mark is added only when the target does not have it, so
							// an existing instance keeps its duration and amplifier.
							if (!(entityiterator instanceof LivingEntity _livEnt
									&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8,
											(int) impendingdoomstackfirststrike, (false), (false)));
							}
						} else {
							// Non-players take the same 7, then the max-health cut shrinks as max
							// health grows: 7% up to 100, 5% above 100 up to 300, and 3.5% above
							// 300. A target with max 250 loses 12.5. The -1 fallbacks never apply,
							// because the target passed the living check above.
							entityiterator.m_6469_(firstslamdamagetype, (float) firstslamdamagevalue);
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.07));
								}
							} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100
									&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.05));
								}
							} else {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.035));
								}
							}
						}
					}
				}
			}
		} else if ((entity.getPersistentData().m_128459_("timer") >= 52 && entity.getPersistentData().m_128459_("timer") <= 69)) {
			// For each of the 18 steps from 52 to 69, the server shows 25 particles one block
			// below the feet, spread 5, 1 and 5 with speed 0.1. This range falls between the exact
			// tests, so it does not overlap them.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123744_, entity.m_20185_(), (entity.m_20186_() - 1), entity.m_20189_(), 25, (5), (1), (5), (0.1));
		} else if (entity.getPersistentData().m_128459_("timer") == 31) {
			// Aims at the target again and locks rotation for 70 ticks, until about step 101,
			// which covers all three rings.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20185_(),
								(entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20186_() + 1.5,
								(entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20189_()));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 70, 1, (false), (false)));
		} else if (entity.getPersistentData().m_128459_("timer") == 75) {
			// First ring: 8 points whose yaws run 45 to 360 in 45-degree steps. Each point's
			// direction comes from pitch 0 and its yaw, and is scaled to radius 6 around the
			// attacker's feet.
			yawrotatevariable = 0;
			for (int index0 = 0; index0 < 8; index0++) {
				yawrotatevariable = yawrotatevariable + 45;
				new Vec3((20), 0, 0);
				vectorexplosion = Vec3.m_82498_(0, (float) yawrotatevariable).m_82490_((6));
				{
					// Spawns a helper explosion at the ring point, at the attacker's height with a
					// random facing, only on a server level. It copies the attacker's team string,
					// and if the helper is a Mob it is finalized as summoned before being added.
					if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
						Entity _entityForSpawning = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(),
								_serverLevelForEntitySpawn);
						_entityForSpawning.m_7678_(vectorexplosion.m_7096_() + (entity.m_20185_()), (entity.m_20186_()), vectorexplosion.m_7094_() + (entity.m_20189_()),
								world.m_213780_().m_188501_() * 360F, 0F);
						_entityForSpawning.getPersistentData().m_128359_("alliedteam", (alliedteam));
						if (_entityForSpawning instanceof Mob _mobForSpawning) {
							_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						}
						world.m_7967_(_entityForSpawning);
					}
				}
				{
					// Each point searches a 9-wide box, 4.5 each way. Points on this ring are
					// about 4.6 apart, so the boxes overlap. A target in more than one box is
					// found once per box, and each find repeats the damage, cut and push.
					Vec3 _center = new Vec3((vectorexplosion.m_7096_() + (entity.m_20185_())), (entity.m_20186_()), (vectorexplosion.m_7094_() + (entity.m_20189_())));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((4.5)), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity)
								&& (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))
								&& !(entityiterator.getPersistentData().m_128461_("alliedteam").equals((alliedteam))))) {
							// Players take the scaled aftershock damage and a cut of
							// playermaxhploss times max health, if the notmaxhpimmune flag lets it
							// through. They then get the mark at the difficulty amplifier, unless
							// they already have it.
							if (entityiterator instanceof Player) {
								entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * playermaxhploss));
								}
								if (!(entityiterator instanceof LivingEntity _livEnt
										&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8,
												(int) impendingdoomstackfinisher, (false), (false)));
								}
							} else {
								// Mobs take the scaled damage, and the cut uses mobmaxhploss times
								// a tier factor: 1.00 up to 100 max health, 0.66 above 100 up to
								// 300, and 0.45 above 300. With mobmaxhploss 0.10 and max 200, the
								// cut is 13.2.
								entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
								if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 1.00));
									}
								} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100
										&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.66));
									}
								} else {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.45));
									}
								}
							}
							// Replaces the target's velocity with the horizontal unit direction
							// from the attacker to the target, plus an upward 1.5. For example, a
							// target due +Z of the attacker gets (0, 1.5, 1) whatever its
							// distance.
							entityiterator.m_20256_(new Vec3(new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
									.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7096_(),
									1.5, new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
											.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7094_()));
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 82) {
			// Second ring: 16 points at radius 10, with yaw stepping by 23. The yaws run 23 to
			// 368, so the last point passes 360 and sits at 8, 15 degrees short of the first.
			yawrotatevariable = 0;
			for (int index1 = 0; index1 < 16; index1++) {
				yawrotatevariable = yawrotatevariable + 23;
				new Vec3((20), 0, 0);
				vectorexplosion = Vec3.m_82498_(0, (float) yawrotatevariable).m_82490_((10));
				{
					// Spawning here matches the first ring, including the copied team string, but
					// at radius 10 around the attacker.
					if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
						Entity _entityForSpawning = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(),
								_serverLevelForEntitySpawn);
						_entityForSpawning.m_7678_(vectorexplosion.m_7096_() + (entity.m_20185_()), (entity.m_20186_()), vectorexplosion.m_7094_() + (entity.m_20189_()),
								world.m_213780_().m_188501_() * 360F, 0F);
						_entityForSpawning.getPersistentData().m_128359_("alliedteam", (alliedteam));
						if (_entityForSpawning instanceof Mob _mobForSpawning) {
							_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						}
						world.m_7967_(_entityForSpawning);
					}
				}
				{
					// Points on this ring are about 4 apart, so the 9-wide boxes overlap even more
					// than on the first ring, and repeated finds of one target are likelier.
					Vec3 _center = new Vec3((vectorexplosion.m_7096_() + (entity.m_20185_())), (entity.m_20186_()), (vectorexplosion.m_7094_() + (entity.m_20189_())));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((4.5)), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity)
								&& (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))
								&& !(entityiterator.getPersistentData().m_128461_("alliedteam").equals((alliedteam))))) {
							// The player and mob hits on this ring use the same values as the
							// first ring. Only the number and placement of points differ.
							if (entityiterator instanceof Player) {
								entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * playermaxhploss));
								}
								if (!(entityiterator instanceof LivingEntity _livEnt
										&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8,
												(int) impendingdoomstackfinisher, (false), (false)));
								}
							} else {
								entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
								if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 1.00));
									}
								} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100
										&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.66));
									}
								} else {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.45));
									}
								}
							}
							// The push is measured from the attacker, not from the ring point, so
							// every target is sent outward from the center of the move.
							entityiterator.m_20256_(new Vec3(new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
									.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7096_(),
									1.5, new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
											.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7094_()));
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 90) {
			// Third ring: 30 points whose yaws run 12 to 360 in 12-degree steps at radius 14.
			// Unlike the second ring, this one closes exactly at 360.
			yawrotatevariable = 0;
			for (int index2 = 0; index2 < 30; index2++) {
				yawrotatevariable = yawrotatevariable + 12;
				new Vec3((20), 0, 0);
				vectorexplosion = Vec3.m_82498_(0, (float) yawrotatevariable).m_82490_((14));
				{
					// Each of the 30 points spawns its own helper, so this step adds 30 entities.
					// Together with the first two rings, the move spawns 54 helpers.
					if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
						Entity _entityForSpawning = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(),
								_serverLevelForEntitySpawn);
						_entityForSpawning.m_7678_(vectorexplosion.m_7096_() + (entity.m_20185_()), (entity.m_20186_()), vectorexplosion.m_7094_() + (entity.m_20189_()),
								world.m_213780_().m_188501_() * 360F, 0F);
						_entityForSpawning.getPersistentData().m_128359_("alliedteam", (alliedteam));
						if (_entityForSpawning instanceof Mob _mobForSpawning) {
							_mobForSpawning.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						}
						world.m_7967_(_entityForSpawning);
					}
				}
				{
					// Points here are about 2.9 apart, so a target near the ring can fall inside
					// three or more of the 9-wide boxes in one step.
					Vec3 _center = new Vec3((vectorexplosion.m_7096_() + (entity.m_20185_())), (entity.m_20186_()), (vectorexplosion.m_7094_() + (entity.m_20189_())));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((4.5)), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity)
								&& (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))
								&& !(entityiterator.getPersistentData().m_128461_("alliedteam").equals((alliedteam))))) {
							// The hits match the earlier rings. Any notmaxhpimmune flag cleared on
							// an earlier ring or slam stays false here, so only the damage and the
							// mark can land.
							if (entityiterator instanceof Player) {
								entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * playermaxhploss));
								}
								if (!(entityiterator instanceof LivingEntity _livEnt
										&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))) {
									if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8,
												(int) impendingdoomstackfinisher, (false), (false)));
								}
							} else {
								entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
								if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * mobmaxhploss * 1.00));
									}
								} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100
										&& (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.66));
									}
								} else {
									if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
										entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)
													- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1.0F) * mobmaxhploss * 0.45));
									}
								}
							}
							// A target hit several times in this step gets the same velocity each
							// time, since the push replaces rather than adds to its motion.
							entityiterator.m_20256_(new Vec3(new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
									.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7096_(),
									1.5, new Vec3((entityiterator.m_20185_()), 0, (entityiterator.m_20189_()))
											.m_82546_(new Vec3((entity.m_20185_()), 0, (entity.m_20189_()))).m_82541_().m_7094_()));
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") >= 103) {
			// A counter at 103 or above ends the move, and steps 91 to 102 do nothing beyond
			// counting. Resetting to 0 makes the next call after a restart read 1.
			entity.getPersistentData().m_128347_("timer", 0);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", ("none"));
			// The cooldown is computed before cooldownscaled is reset, so it uses the scale in
			// force during the move. For example, 1.5 gives 60. Swapping these two lines would
			// base the cooldown on defaultcooldown instead.
			entity.getPersistentData().m_128347_("movecooldown", ((40) * entity.getPersistentData().m_128459_("cooldownscaled")));
			entity.getPersistentData().m_128379_("moveended", (true));
			entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
		}
	}
}
