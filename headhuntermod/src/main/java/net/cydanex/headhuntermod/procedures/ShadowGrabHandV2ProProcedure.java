/*
 * Runs one step of a shadow grab hand each time it is called, using the counter "handexisttimer"
 * in the entity's persistent data as a clock. While the entity whose UUID is stored under
 * "linkedheadhunter" can be found, the counter advances through fixed phases. For calls 1–20 the
 * hand follows that entity, at 21 it aims, at 41 it records its position as the launch point and
 * lunges forward, from 57 it pulls back, and from 82 it is removed. During calls 41–79 the hand
 * damages, drains and pulls entities along the line between the hand and the launch point.
 * "linkedheadhunter", "alliedteam" and "pistolscaleddamage" are only read here, so whatever spawns
 * the hand must store them.
 */
package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.ShadowGrabHandEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class ShadowGrabHandV2ProProcedure {
	/**
	 * Expects to be called once per tick on the hand entity itself, with x, y, z used only as the
	 * spawn and despawn particle centre. All cross-call state lives in the entity's persistent
	 * data; the locals are rebuilt on every call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity headhuntermain = null;
		Vec3 attackvector = new Vec3(0, 0, 0);
		Vec3 absorbpowerparticlelocation = new Vec3(0, 0, 0);
		Vec3 randomshootlocation = new Vec3(0, 0, 0);
		Vec3 particleshootvector = new Vec3(0, 0, 0);
		Vec3 particleshootlocation = new Vec3(0, 0, 0);
		DamageSource damagesource = null;
		double timer = 0;
		double scaling = 0;
		double randomx = 0;
		double randomz = 0;
		double randomy = 0;
		double specialusenumber = 0;
		boolean allied = false;
		// Set again on every call so the hand passes through blocks instead of colliding while it
		// is teleported and launched.
		entity.f_19794_ = true;
		// The hand only lives while its linked headhunter can still be found
		if (null == ((world instanceof ServerLevel _level) ? new Function<String, Entity>() {
			@Override
			public Entity apply(String uuid) {
				Entity retval = null;
				try {
					// UUIDTypeAdapter.fromString throws on a string that is not a valid UUID,
					// which the catch turns into null.
					retval = _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
				} catch (Exception e) {
					retval = null;
				}
				return retval;
			}
		}.apply(entity.getPersistentData().m_128461_("linkedheadhunter")) : null)) {
			// Removal is guarded to the server side, so on the client this branch does nothing.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else {
			// The counter is advanced before it is read, so the first call of a new hand sees
			// timer 1, not 0.
			entity.getPersistentData().m_128347_("handexisttimer", (entity.getPersistentData().m_128459_("handexisttimer") + 1));
			timer = entity.getPersistentData().m_128459_("handexisttimer");
			// Follow the headhunter during the first second
			if (timer >= 1 && timer <= 20) {
				// Resolved again with the same lookup as the outer check. It is non-null here
				// because the else branch is only reached when that check found the entity.
				headhuntermain = (world instanceof ServerLevel _level ? new Function<String, Entity>() {
					@Override
					public Entity apply(String uuid) {
						Entity retval = null;
						try {
							retval = _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							retval = null;
						}
						return retval;
					}
				}.apply(entity.getPersistentData().m_128461_("linkedheadhunter")) : null);
				attackvector = new Vec3(0, 0, 4);
				// Direction from pitch 0 and the headhunter's yaw is a horizontal unit vector. The
				// hand is therefore placed one block in front of the headhunter and one block
				// above its feet.
				attackvector = Vec3.m_82498_(0, headhuntermain.m_146908_());
				entity.m_6021_(attackvector.m_7096_() + headhuntermain.m_20185_(), attackvector.m_7098_() + headhuntermain.m_20186_() + 1, attackvector.m_7094_() + headhuntermain.m_20189_());
				// Player hands also get a connection-level teleport so that the client position
				// matches.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(attackvector.m_7096_() + headhuntermain.m_20185_(), attackvector.m_7098_() + headhuntermain.m_20186_() + 1, attackvector.m_7094_() + headhuntermain.m_20189_(), entity.m_146908_(), entity.m_146909_());
				// If the headhunter is a Mob with an attack target, the hand is turned to face
				// that target by a server command. Otherwise it copies the headhunter's yaw.
				if (null != (headhuntermain instanceof Mob _entity ? _entity.m_5448_() : null)) {
					// The command runs at permission level 4 with the hand as its source. "tp @s ~
					// ~ ~ facing entity" changes only the rotation, not the position.
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
								"execute as " + entity.m_20149_() + " at @s run tp @s ~ ~ ~ facing entity " + (headhuntermain instanceof Mob _entity ? _entity.m_5448_() : null).m_20149_());
				} else {
					// Yaw is copied into the current, previous, body and head rotation fields,
					// with pitch zeroed. Leaving any of them stale would make the model
					// interpolate between two headings.
					entity.m_146922_(headhuntermain.m_146908_());
					entity.m_146926_(0);
					entity.m_5618_(entity.m_146908_());
					entity.m_5616_(entity.m_146908_());
					entity.f_19859_ = entity.m_146908_();
					entity.f_19860_ = entity.m_146909_();
					if (entity instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			}
			// Call 1 also falls inside the follow window above, so the grab animation and the
			// burst of 100 particles start at the hand's first placed position.
			if (timer == 1) {
				if (entity instanceof ShadowGrabHandEntity _datEntSetS)
					_datEntSetS.setAnimation("animation.model.grab");
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123799_, x, y, z, 100, 1, 1, 1, 0.2);
			} else if (timer == 21) {
				if (null != (entity instanceof Mob _entity ? _entity.m_5448_() : null)) {
					if ((entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20186_() >= (entity.m_20186_() + 3)) {
						if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
											entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
									"execute as " + entity.m_20149_() + " at @s run tp @s ~ ~ ~ facing entity " + (entity instanceof Mob _entity ? _entity.m_5448_() : null).m_20149_());
					} else {
						entity.m_146922_(entity.m_146908_());
						entity.m_146926_(0);
						entity.m_5618_(entity.m_146908_());
						entity.m_5616_(entity.m_146908_());
						entity.f_19859_ = entity.m_146908_();
						entity.f_19860_ = entity.m_146909_();
						if (entity instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else {
					entity.m_146922_(entity.m_146908_());
					entity.m_146926_(0);
					entity.m_5618_(entity.m_146908_());
					entity.m_5616_(entity.m_146908_());
					entity.f_19859_ = entity.m_146908_();
					entity.f_19860_ = entity.m_146909_();
					if (entity instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.f_19853_.m_5776_()) {
						// Applied once, for 100 ticks at amplifier 0, with the ambient and visible
						// flags both off.
						_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 100, 0, false, false));
					}
				}
			} else if (timer == 41) {
				// Remember the launch point, then shoot forward
				{
					// The launch point is stored before the lunge starts. Every later phase
					// measures distances and pull directions from oldx, oldy and oldz.
					double _setval = entity.m_20185_();
					entity.getPersistentData().m_128347_("oldx", _setval);
				}
				{
					double _setval = entity.m_20186_();
					entity.getPersistentData().m_128347_("oldy", _setval);
				}
				{
					double _setval = entity.m_20189_();
					entity.getPersistentData().m_128347_("oldz", _setval);
				}
				attackvector = new Vec3(0, 0, 1);
				// Uses the aim fixed at call 21. The direction is scaled to length 8, and its
				// vertical part is cut to 40%, so the lunge stays flat.
				attackvector = Vec3.m_82498_(entity.m_146909_(), entity.m_146908_());
				attackvector = attackvector.m_82541_().m_82490_(8);
				entity.m_20256_(new Vec3((attackvector.m_7096_()), ((attackvector.m_7098_()) * (0.4)), (attackvector.m_7094_())));
			}
			// Call 41 matches this range as well, so the fresh lunge is multiplied at once. For
			// example, a horizontal component of 8 becomes 12, and it keeps growing by 1.5× on
			// each call up to 51.
			if (timer >= 41 && timer <= 51) {
				entity.m_20256_(new Vec3(((entity.m_20184_().m_7096_()) * (1.5)), ((entity.m_20184_().m_7098_()) * (1.1)), ((entity.m_20184_().m_7094_()) * (1.5))));
			} else if (timer >= 52 && timer <= 56) {
				// The factor 1 − (timer % 52) / 4 gives 1, 0.75, 0.5, 0.25 and 0 for calls 52 to
				// 56. The hand therefore ends the lunge at rest.
				entity.m_20256_(new Vec3(((entity.m_20184_().m_7096_()) * (1 - ((timer % 52) / 4))), ((entity.m_20184_().m_7098_()) * (1 - ((timer % 52) / 4))),
						((entity.m_20184_().m_7094_()) * (1 - ((timer % 52) / 4)))));
			}
			// Pull back towards the launch point
			if (timer == 57) {
				// The aim point is 2 blocks below the launch point. The vector is normalized to
				// length 3 and its vertical part is cut to 30%.
				attackvector = new Vec3((entity.getPersistentData().m_128459_("oldx") - entity.m_20185_()), (entity.getPersistentData().m_128459_("oldy") - entity.m_20186_() - 2),
						(entity.getPersistentData().m_128459_("oldz") - entity.m_20189_()));
				attackvector = attackvector.m_82541_().m_82490_(3);
				entity.m_20256_(new Vec3((attackvector.m_7096_()), ((attackvector.m_7098_()) * (0.3)), (attackvector.m_7094_())));
			} else if (timer >= 58 && timer <= 63) {
				entity.m_20256_(new Vec3(((entity.m_20184_().m_7096_()) * (2)), ((entity.m_20184_().m_7098_()) * (1.45)), ((entity.m_20184_().m_7094_()) * (2))));
			} else if (timer >= 64 && timer <= 70) {
				entity.m_20256_(new Vec3(((entity.m_20184_().m_7096_()) * (1.7)), ((entity.m_20184_().m_7098_()) * (0.93)), ((entity.m_20184_().m_7094_()) * (1.7))));
			} else if (timer >= 71 && timer <= 79) {
				entity.m_20256_(new Vec3(((entity.m_20184_().m_7096_()) * (0.95)), ((entity.m_20184_().m_7098_()) * (0.6)), ((entity.m_20184_().m_7094_()) * (0.95))));
			} else if (timer >= 82) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, x, y, z, 100, 1, 1, 1, 0.15);
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
			}
		}
		// A new damage source is built on every call and shared by every hit below.
		damagesource = new DamageSource("shadowgrabhand").m_19380_();
		// The window runs until 79, so the hits stop before the removal at 82. A hand whose
		// headhunter is gone never reaches this block, because timer stays 0.
		if (timer >= 41 && timer <= 79) {
			// This vector points from the hand back to the launch point, and its length sets how
			// many sample points the loops below use. On call 41 the hand has not moved yet, so
			// its length is 0.
			attackvector = new Vec3((entity.getPersistentData().m_128459_("oldx") - entity.m_20185_()), (entity.getPersistentData().m_128459_("oldy") - entity.m_20186_()), (entity.getPersistentData().m_128459_("oldz") - entity.m_20189_()));
			particleshootvector = attackvector.m_82541_().m_82490_(3);
			if (timer == 41) {
				// This strike happens only once, on the lunge call. It hits everything within 4
				// blocks of a point 3 above the hand, ordered nearest first.
				final Vec3 _center = new Vec3(entity.m_20185_(), (entity.m_20186_() + 3), entity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Whether the hand counts the entity as allied is recomputed for each entity,
					// so the value never carries over from one entity to the next.
					if (entity.m_7307_(entityiterator)) {
						allied = true;
					} else {
						allied = false;
					}
					// A target must be living, and must not be a player who can build instantly
					// (creative mode) or a spectator. Its "alliedteam" string must differ from the
					// hand's, it must not already carry the drain effect, and it must not be
					// allied.
					if ((entityiterator instanceof LivingEntity
							&& !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									return false;
								}
							}.checkGamemode(entityiterator))))
							&& !((entity.getPersistentData().m_128461_("alliedteam")).equals(entityiterator.getPersistentData().m_128461_("alliedteam")))
							&& !((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get()) : false)) && !(allied)) {
						// Players take 7× "pistolscaleddamage" and other living entities take 14×.
						// With a value of 2, that is 14 and 28.
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 7));
						} else {
							entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 14));
						}
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.f_19853_.m_5776_()) {
								// The drain effect, at amplifier 9 for 160 ticks, also marks the
								// entity as already hit. The check above and the outgoing sweep
								// skip entities that have it, so each target takes this heavy hit
								// at most once while the effect lasts.
								_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get(), 160, 9, false, false));
							}
						}
					}
				}
			}
			// Beam particles between the hand and the launch point
			scaling = 0;
			// Particles are spaced 2.5 apart from the hand towards the launch point, 2 blocks up,
			// leaving out the last three steps. For example, a distance of 20 gives floor(8) − 3 =
			// 5 points, at 0, 2.5, 5, 7.5 and 10. Any distance under 12.5 gives none.
			for (int index0 = 0; index0 < (int) (Math.floor((attackvector.m_82553_() / 2.5)) - 3); index0++) {
				particleshootlocation = attackvector.m_82541_().m_82490_(scaling);
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					// One /particle command is issued per player in the level for each point. With
					// count 0, the delta values act as a motion of length 3 towards the launch
					// point.
					if (!entityiterator.f_19853_.m_5776_() && entityiterator.m_20194_() != null)
						entityiterator.m_20194_()
								.m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(), entityiterator.m_20155_(), entityiterator.f_19853_ instanceof ServerLevel ? (ServerLevel) entityiterator.f_19853_ : null, 4,
												entityiterator.m_7755_().getString(), entityiterator.m_5446_(), entityiterator.f_19853_.m_7654_(), entityiterator),
										"/particle headhunter_mod:shadow_grab_beam_particle " + (particleshootlocation.m_7096_() + (entity.m_20185_())) + " " + (particleshootlocation.m_7098_() + entity.m_20186_() + 2) + " "
												+ (particleshootlocation.m_7094_() + (entity.m_20189_())) + " " + particleshootvector.m_7096_() + " " + particleshootvector.m_7098_() + " " + particleshootvector.m_7094_() + " " + 1 + " " + 0);
				}
				scaling = scaling + 2.5;
			}
			scaling = 0;
			if (timer >= 41 && timer <= 56) {
				// Samples run from the hand towards the launch point every 2.5 blocks,
				// floor(length / 2.5) + 1 times. For a length of 12, that is 5 boxes, at distances
				// 0, 2.5, 5, 7.5 and 10. The boxes are 8 blocks wide, so neighbouring boxes
				// overlap.
				for (int index1 = 0; index1 < (int) (Math.floor((attackvector.m_82553_() / 2.5)) + 1); index1++) {
					particleshootlocation = attackvector.m_82541_().m_82490_(scaling);
					final Vec3 _center = new Vec3((particleshootlocation.m_7096_() + (entity.m_20185_())), (particleshootlocation.m_7098_() + (entity.m_20186_()) + 3), (particleshootlocation.m_7094_() + (entity.m_20189_())));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (entity.m_7307_(entityiterator)) {
							allied = true;
						} else {
							allied = false;
						}
						if ((entityiterator instanceof LivingEntity
								&& !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator)))) && !((entity.getPersistentData().m_128461_("alliedteam")).equals(entityiterator.getPersistentData().m_128461_("alliedteam")))) {
							// Drained or allied entities are skipped here. Because the drain is
							// applied on a hit, a target caught by several overlapping boxes is
							// damaged only once.
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get()) : false) || allied) {
							} else {
								if (entityiterator instanceof Player) {
									entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 7));
								} else {
									entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 14));
								}
								if (entityiterator instanceof LivingEntity _entity) {
									if (!_entity.f_19853_.m_5776_()) {
										_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get(), 160, 9, false, false));
									}
								}
								// The pull uses one fifth of the offset from target to hand, plus
								// a lift. For example, a target standing 10 blocks behind the hand
								// on x, and level with it, gets an x speed of 2 and a y speed of
								// 0.5.
								particleshootlocation = new Vec3((entity.m_20185_() - entityiterator.m_20185_()), (entity.m_20186_() - entityiterator.m_20186_()), (entity.m_20189_() - entityiterator.m_20189_()));
								particleshootlocation = particleshootlocation.m_82490_(0.2);
								// Only grounded targets are pulled towards the hand
								if (entityiterator.m_20096_()) {
									entityiterator.m_20256_(new Vec3((particleshootlocation.m_7096_()), ((particleshootlocation.m_7098_()) * (0.5) + 0.5), (particleshootlocation.m_7094_())));
								}
							}
						}
					}
					scaling = scaling + 2.5;
				}
			} else if (timer >= 57) {
				// Samples are taken with the same spacing as the outgoing sweep. This sweep has no
				// drain check, so a target can be hit on every call and in every overlapping box.
				for (int index2 = 0; index2 < (int) (Math.floor((attackvector.m_82553_() / 2.5)) + 1); index2++) {
					particleshootlocation = attackvector.m_82541_().m_82490_(scaling);
					final Vec3 _center = new Vec3((particleshootlocation.m_7096_() + (entity.m_20185_())), (particleshootlocation.m_7098_() + (entity.m_20186_()) + 3), (particleshootlocation.m_7094_() + (entity.m_20189_())));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if (entity.m_7307_(entityiterator)) {
							allied = true;
						} else {
							allied = false;
						}
						if ((entityiterator instanceof LivingEntity
								&& !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator)))) && !((entity.getPersistentData().m_128461_("alliedteam")).equals(entityiterator.getPersistentData().m_128461_("alliedteam")))) {
							if (allied) {
							} else {
								if (entityiterator instanceof Player) {
									entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 0.43));
								} else {
									// The multiplier grows with maximum health: 0.5 + 0.002 × 20 =
									// 0.54 for a 20-health mob, and 0.7 for a 100-health mob. The
									// −1 fallback cannot apply, because the filter above already
									// requires a LivingEntity.
									entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * (0.5 + 0.002 * (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1))));
								}
								if (entityiterator instanceof LivingEntity _entity) {
									if (!_entity.f_19853_.m_5776_()) {
										// Amplifier 1 here, compared with 9 on the way out. The
										// new effect instance replaces or refreshes whatever drain
										// the target already has.
										_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get(), 160, 1, false, false));
									}
								}
								if (entityiterator instanceof LivingEntity _entity) {
									// Lowers the hurt cooldown that this hit has just started, so
									// the damage from the next call still lands.
									_entity.f_19802_ = 2;
								}
								particleshootlocation = new Vec3((entity.getPersistentData().m_128459_("oldx") - entityiterator.m_20185_()), (entity.getPersistentData().m_128459_("oldy") - entityiterator.m_20186_()),
										(entity.getPersistentData().m_128459_("oldz") - entityiterator.m_20189_()));
								// The target is pulled towards the launch point at 26% of its
								// offset per call, plus 0.1 upwards. For example, at 10 blocks
								// away it moves at 2.6.
								particleshootlocation = particleshootlocation.m_82490_(0.26);
								entityiterator.m_20256_(new Vec3((particleshootlocation.m_7096_()), ((particleshootlocation.m_7098_()) + 0.1), (particleshootlocation.m_7094_())));
							}
						}
					}
					scaling = scaling + 2.5;
				}
			}
			if (timer >= 57) {
				// A second area, 7 blocks in every direction around the launch point, catches
				// entities that are not on the hand's path. It uses the same filter, damage and
				// pull as the return sweep.
				final Vec3 _center = new Vec3((entity.getPersistentData().m_128459_("oldx")), (entity.getPersistentData().m_128459_("oldy")), (entity.getPersistentData().m_128459_("oldz")));
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
						.collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (entity.m_7307_(entityiterator)) {
						allied = true;
					} else {
						allied = false;
					}
					if ((entityiterator instanceof LivingEntity
							&& !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									return false;
								}
							}.checkGamemode(entityiterator)))) && !((entity.getPersistentData().m_128461_("alliedteam")).equals(entityiterator.getPersistentData().m_128461_("alliedteam"))) && !(allied)) {
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * 0.43));
						} else {
							entityiterator.m_6469_(damagesource, (float) ((entity.getPersistentData().m_128459_("pistolscaleddamage")) * (0.5 + 0.002 * (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1))));
						}
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.f_19853_.m_5776_()) {
								_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.SHADOW_DRAIN_EFFECT.get(), 160, 1, false, false));
							}
						}
						if (entityiterator instanceof LivingEntity _entity) {
							_entity.f_19802_ = 2;
						}
						particleshootlocation = new Vec3((entity.getPersistentData().m_128459_("oldx") - entityiterator.m_20185_()), (entity.getPersistentData().m_128459_("oldy") - entityiterator.m_20186_()),
								(entity.getPersistentData().m_128459_("oldz") - entityiterator.m_20189_()));
						particleshootlocation = particleshootlocation.m_82490_(0.26);
						entityiterator.m_20256_(new Vec3((particleshootlocation.m_7096_()), ((particleshootlocation.m_7098_()) + 0.1), (particleshootlocation.m_7094_())));
					}
				}
				// Particles drawn in towards the launch point
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					for (int index3 = 0; index3 < 8; index3++) {
						// Spawn points within 7 on x and z and -2..4 on y around the spot 2 above
						// the launch point. Each gets a motion of length 0.5 towards that spot,
						// times speed 2. There are 8 of them for each entity in the list, on every
						// tick from 57 to 79.
						randomx = entity.getPersistentData().m_128459_("oldx") + Mth.m_216263_(RandomSource.m_216327_(), -7, 7);
						randomy = entity.getPersistentData().m_128459_("oldy") + 2 + Mth.m_216263_(RandomSource.m_216327_(), -2, 4);
						randomz = entity.getPersistentData().m_128459_("oldz") + Mth.m_216263_(RandomSource.m_216327_(), -7, 7);
						absorbpowerparticlelocation = new Vec3((entity.getPersistentData().m_128459_("oldx") - randomx), (entity.getPersistentData().m_128459_("oldy") + 2 - randomy),
								(entity.getPersistentData().m_128459_("oldz") - randomz));
						absorbpowerparticlelocation = absorbpowerparticlelocation.m_82541_().m_82490_(0.5);
						if (!entityiterator.f_19853_.m_5776_() && entityiterator.m_20194_() != null)
							entityiterator.m_20194_()
									.m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, entityiterator.m_20182_(), entityiterator.m_20155_(), entityiterator.f_19853_ instanceof ServerLevel ? (ServerLevel) entityiterator.f_19853_ : null,
													4, entityiterator.m_7755_().getString(), entityiterator.m_5446_(), entityiterator.f_19853_.m_7654_(), entityiterator),
											"/particle headhunter_mod:swordwavepart_1 " + randomx + " " + randomy + " " + randomz + " " + absorbpowerparticlelocation.m_7096_() + " " + absorbpowerparticlelocation.m_7098_() + " "
													+ absorbpowerparticlelocation.m_7094_() + " " + 2 + " " + 0);
					}
				}
			}
		}
	}
}
