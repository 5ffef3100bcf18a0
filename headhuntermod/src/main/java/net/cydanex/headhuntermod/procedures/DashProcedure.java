/*
 * Drives a timed dash attack from the shared persistent "timer", one step per call. Step 1 plays a
 * charge-up sound, calls m_21219_ and zeroes the base of Attributes.f_22279_. Steps 2 to 41 turn
 * the entity toward its target with a command, and step 42 stores a horizontal dash velocity in
 * "dashtargetlockx" and "dashtargetlockz". Steps 46 to 92 push the entity along that stored
 * velocity and, on even steps, hit entities in four boxes ahead of it. Step 111 sets off a wide
 * blast, and any step from 131 restores the attribute, lifts ROTATIONLOCK and sets the move to
 * "none"; other steps only refresh the animation.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class DashProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 targetlockvector = new Vec3(0, 0, 0);
		Vec3 locationofafterblast = new Vec3(0, 0, 0);
		DamageSource damagesource = null;
		double timer = 0;
		double scaling = 0;
		double armorpenetration = 0;
		boolean allied = false;
		// The timer is incremented, then copied into a local, so every branch below compares
		// against the same value for this call.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		timer = entity.getPersistentData().m_128459_("timer");
		// In each damage formula, the m_21230_ value is capped at 20 and multiplied by this 2. A
		// value of 10 gives (100 − 20) / 100 = 0.8, and any value of 20 or more gives 0.6.
		armorpenetration = 2;
		if (entity instanceof HeadHunterEntity _datEntSetS)
			_datEntSetS.setAnimation("animation.model.dash");
		if (timer == 1) {
			if (entity instanceof HeadHunterEntity _datEntSetS)
				_datEntSetS.overrideAnimation("animation.model.dash");
			if (world instanceof Level _level) {
				// On the server the sound is broadcast from the block position; on the client it
				// is played locally only.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("headhunter_mod:dashwhirlwindchargeup")),
							SoundSource.HOSTILE, 3, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("headhunter_mod:dashwhirlwindchargeup")),
							SoundSource.HOSTILE, 3, 1, false);
				}
			}
			if (entity instanceof LivingEntity _livEnt)
				_livEnt.m_21219_();
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0);
		} else if (timer >= 2 && timer <= 41) {
			// Keep facing the target while charging up
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				{
					Entity _ent = entity;
					// The command runs only on the server side with a server present, at
					// permission level 4. "tp @s ~ ~ ~ facing entity" keeps the position and only
					// changes rotation toward the target.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(),
										_ent),
								"execute as " + entity.m_20149_() + " at @s run tp @s ~ ~ ~ facing entity "
										+ (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20149_());
				}
			}
		} else if (timer == 42) {
			// The rotation lock applied here is removed explicitly in the final branch.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 85, 1, false, false));
			// Lock the horizontal dash direction
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				// Y is zeroed on both points, so the dash stays horizontal. For example, a target
				// at x 10, z 0 and the dasher at x 0, z 0 gives (10, 0, 0), normalized to (1, 0,
				// 0) and scaled to (0.75, 0, 0).
				targetlockvector = new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), 0,
						(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_())
								.m_82546_(new Vec3(x, 0, z))
								.m_82541_().m_82490_(0.75);
				// The vector is kept in persistent data because the local variable is rebuilt on
				// every call, and steps 46 to 92 read it back.
				entity.getPersistentData().m_128347_("dashtargetlockx", targetlockvector.m_7096_());
				entity.getPersistentData().m_128347_("dashtargetlockz", targetlockvector.m_7094_());
			} else {
				// Without a target, the x and z of m_20154_ are used instead, scaled to the same
				// 0.75 length.
				targetlockvector = new Vec3(entity.m_20154_().f_82479_, 0, entity.m_20154_().f_82481_).m_82541_().m_82490_(0.75);
				entity.getPersistentData().m_128347_("dashtargetlockx", targetlockvector.m_7096_());
				entity.getPersistentData().m_128347_("dashtargetlockz", targetlockvector.m_7094_());
			}
		} else if (timer >= 46 && timer <= 92) {
			// Only x and z are forced from the stored vector; the entity's current vertical
			// velocity is kept.
			entity.m_20256_(new Vec3(entity.getPersistentData().m_128459_("dashtargetlockx"),
					(entity.m_20184_().m_7098_()), entity.getPersistentData().m_128459_("dashtargetlockz")));
			// Even timers from 46 to 92 give 24 hit pulses during the dash.
			if (timer % 2 == 0) {
				damagesource = new EntityDamageSource("headhunterdashattack.player", entity).m_19380_();
				new Vec3(0, 0, 1).m_82541_();
				// Unlike the stored dash vector, this direction comes from m_146908_ at the time
				// of the pulse, so the hit boxes follow where the entity faces now.
				targetlockvector = Vec3.m_82498_(0, entity.m_146908_());
				scaling = 1;
				// The four box centres sit 1, 3.5, 6 and 8.5 along the direction, each grown by
				// 2.5. Neighbouring boxes overlap, so one entity can be found by more than one box
				// in the same pulse.
				for (int index0 = 0; index0 < 4; index0++) {
					locationofafterblast = new Vec3(x, y, z)
							.m_82549_(new Vec3(targetlockvector.m_7096_(), targetlockvector.m_7098_(), targetlockvector.m_7094_()).m_82490_(scaling));
					Vec3 _center = new Vec3(locationofafterblast.m_7096_(), (y + 1), locationofafterblast.m_7094_());
					// Entities are ordered nearest first to the centre, which sets the order in
					// which hits and knockback are applied.
					List<Entity> _entfound = world
							.m_6443_(Entity.class,
									new AABB(_center, _center).m_82400_(2.5), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (entity.m_7307_(entityiterator)) {
							allied = true;
						} else {
							allied = false;
						}
						// A target must be living, not a player matching the f_35937_ check, not a
						// spectator, and not allied. It must also have an "alliedteam" string
						// different from the attacker's, which excludes the attacker itself, since
						// its own string always equals itself.
						if (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_)
								&& !(new Object() {
									// A server player's game mode is read directly. A client-side
									// player is looked up in the client's player info, and
									// anything else counts as not a spectator.
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.SPECTATOR;
										} else {
											return false;
										}
									}
								}.checkGamemode(entityiterator)) && !entity.getPersistentData().m_128461_("alliedteam")
										.equals(entityiterator.getPersistentData().m_128461_("alliedteam"))
								&& !allied) {
							// Players take 4 × pistolscaleddamage × multiplier, and other living
							// entities take 6 × the same. With pistolscaleddamage 2 and a m_21230_
							// value of 10, that is 6.4 for a player and 9.6 otherwise.
							if (entityiterator instanceof Player) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.f_19802_ = 2;
								entityiterator.m_6469_(damagesource,
										(float) (4 * (entity.getPersistentData().m_128459_("pistolscaleddamage")
												* ((100 - Math.min(20, (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0))
														* armorpenetration)
												/ 100))));
								// Knockback is 1.5× the dasher's horizontal velocity, and its
								// vertical velocity plus 0.2.
								entityiterator.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.5, entity.m_20184_().m_7098_() + 0.2,
										(entity.m_20184_().m_7094_() * 1.5)));
							} else {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.f_19802_ = 2;
								entityiterator.m_6469_(damagesource,
										(float) (6 * (entity.getPersistentData().m_128459_("pistolscaleddamage")
												* ((100 - Math.min(20, (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0))
														* armorpenetration)
												/ 100))));
								entityiterator.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.5, entity.m_20184_().m_7098_() + 0.2,
										(entity.m_20184_().m_7094_() * 1.5)));
							}
						}
					}
					// One particle burst marks each box centre.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123744_, locationofafterblast.m_7096_(), (y + 1), locationofafterblast.m_7094_(), 8, 0, 0, 0, 0.15);
					scaling = scaling + 2.5;
				}
			}
		} else if (timer == 111) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("headhunter_mod:gruntsound")),
							SoundSource.HOSTILE, 3, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("headhunter_mod:gruntsound")),
							SoundSource.HOSTILE, 3, 1, false);
				}
			}
			damagesource = new EntityDamageSource("headhunterdashattack.player", entity).m_19380_();
			new Vec3(x, y, z);
			new Vec3(0, 0, 1);
			// The blast centre is 4 ahead of the entity's current facing, raised by 1, and the box
			// is grown by 12, so the blast reaches far beyond the dash boxes.
			locationofafterblast = new Vec3(x, y, z).m_82549_(Vec3.m_82498_(0, entity.m_146908_()).m_82490_(4));
			Vec3 _center = new Vec3(locationofafterblast.m_7096_(), (y + 1), locationofafterblast.m_7094_());
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12), e -> true)
					.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				if (entity.m_7307_(entityiterator)) {
					allied = true;
				} else {
					allied = false;
				}
				if (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_)
						&& !(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
													.m_105325_() == GameType.SPECTATOR;
								} else {
									return false;
								}
							}
						}.checkGamemode(entityiterator)) && !entity.getPersistentData().m_128461_("alliedteam")
								.equals(entityiterator.getPersistentData().m_128461_("alliedteam")) && !allied) {
					if (entityiterator instanceof Player) {
						if (entityiterator instanceof LivingEntity _entity)
							_entity.f_19802_ = 0;
						// Cut a share of max health, never below 1
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21153_((float) Math.max(
									(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1f)
											- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1f) * 0.2,
									1));
						// The 0.3 term reads m_21223_ after the cut above. For a player at 20 of
						// 20, the cut leaves 16, and the damage is 8 + 16 × 0.3 = 12.8 before the
						// pistolscaleddamage and armor multipliers.
						entityiterator.m_6469_(damagesource,
								(float) ((8 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1f) * 0.3)
										* entity.getPersistentData().m_128459_("pistolscaleddamage")
										* ((100 - Math
												.min(20,
														(entityiterator instanceof LivingEntity _livEnt
																? _livEnt.m_21230_()
																: 0)) * armorpenetration)
												/ 100)));
						// Hit entities keep their own horizontal velocity and gain 1.75 upward,
						// unlike the dash hits, which copy the dasher's velocity.
						entityiterator.m_20256_(new Vec3(entityiterator.m_20184_().m_7096_(), entityiterator.m_20184_().m_7098_() + 1.75,
								entityiterator.m_20184_().m_7094_()));
					} else {
						if (entityiterator instanceof LivingEntity _entity)
							_entity.f_19802_ = 0;
						// Non-players lose only a tenth of m_21233_, but their base damage is
						// higher. At 100 of 100, the cut leaves 90, and the damage is 12 + 90 ×
						// 0.15 = 25.5 before the multipliers.
						if (entityiterator instanceof LivingEntity _entity)
							_entity.m_21153_((float) Math.max(
									(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1f)
											- (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1f) * 0.1,
									1));
						entityiterator.m_6469_(damagesource,
								(float) ((12 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1f) * 0.15)
										* ((100 - Math
												.min(20,
														(entityiterator instanceof LivingEntity _livEnt
																? _livEnt.m_21230_()
																: 0)) * armorpenetration)
												/ 100)
										* entity.getPersistentData().m_128459_("pistolscaleddamage")));
						entityiterator.m_20256_(new Vec3(entityiterator.m_20184_().m_7096_(), entityiterator.m_20184_().m_7098_() + 1.75,
								entityiterator.m_20184_().m_7094_()));
					}
				}
			}
			// A single wide burst is spawned at the dasher's own position, not at the blast
			// centre.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123756_, x, (y + 1), z, 150, 3, 0.1, 3, 2);
		} else if (timer >= 131) {
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.25);
			// The attribute base was put back to 0.25 just above, undoing the 0 set at step 1,
			// before the rotation lock from step 42 is lifted.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(HeadhunterModModMobEffects.ROTATIONLOCK.get());
			// Using ≥ 131 means an overshooting timer still ends the move. The reset lets the next
			// move start at step 1.
			entity.getPersistentData().m_128347_("timer", 0);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
		}
	}
}
