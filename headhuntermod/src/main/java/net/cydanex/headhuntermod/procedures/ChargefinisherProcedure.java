/*
 * Runs a timed multi-step attack for the calling entity, adding one to a "timer" value in its
 * persistent data on each call and acting only on the timer values it recognises. The first two
 * calls start the animation, apply effects, and record a facing and a horizontal offset toward the
 * target. On every unscripted step the entity is held at that saved facing. Timer 17 plays a
 * ground-crack sound, and timer 21 strikes just ahead of the entity's eyes. Timers 31, 42, 46 and
 * 50 spawn explosion helper entities, first in a ring and then in ever wider fans, and damage,
 * drain and launch eligible living entities near each point. Timer 56 resets the timer, marks the
 * move as ended and sets the move cooldown, so the caller must keep calling execute with the same
 * persistent data until then.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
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
 * Has only the static execute entry point and no fields. All state kept between calls lives in the
 * entity's persistent data, under keys such as timer, yaw, chargefinisherxcoord and
 * chargefinisherzcoord.
 */
public class ChargefinisherProcedure {
   /**
    * Runs one step of the move per call. world is used for entity queries, spawning and sound.
    * entity is the attacker, and its persistent data supplies the damage factors, difficulty, team
    * and timer. A null entity makes the call do nothing, and the timer is not advanced.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity != null) {
         Vec3 vectorexplosion = new Vec3(0.0D, 0.0D, 0.0D);
         // These generic sources are replaced by entity-attributed ones before any damage is
         // dealt.
         DamageSource chargeinitialstriketype = new DamageSource("generic");
         DamageSource playerdamagetype = new DamageSource("generic");
         DamageSource mobdamagetype = new DamageSource("generic");
         String alliedteam = "";
         double chargeinitialstrikevalue = 0.0D;
         // The ring at timer 31 relies on this starting value of 0, since it adds 60 per explosion
         // without resetting the variable first.
         double yawrotatevariable = 0.0D;
         double playerdamage = 0.0D;
         double mobdamage = 0.0D;
         double Verticallaunchfactor = 0.0D;
         // Becomes the amplifier of the effect given to players, set from the difficulty string
         // below.
         double impendingdoomstackfinisher = 0.0D;
         double playermaxhealthdamage = 0.0D;
         double mobmaxhealthdamage = 0.0D;


         // Advances the step counter before any check, so a stored timer of 0 makes this call run
         // the timer 1 branch. Every branch compares the new value exactly, so the counter has to
         // stay a whole number for the steps to fire.
         entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1.0D);
         // The initial strike and the player hits are both attributed to the entity with the "mob"
         // id. Non-player targets of the waves get a separate source with the "explosion.player"
         // id.
         chargeinitialstriketype = new EntityDamageSource("mob", entity);
         playerdamagetype = new EntityDamageSource("mob", entity);
         mobdamagetype = new EntityDamageSource("explosion.player", entity);
         // The strike scales with the stored slamaftershockscaleddamage factor: a factor of 1.5
         // gives 12 × 1.5 = 18.
         chargeinitialstrikevalue = 12.0D * entity.getPersistentData().m_128459_("slamaftershockscaleddamage");
         // Players hit by the waves take 10 times the same factor, which is 15 at 1.5. Players and
         // the initial strike share one scale, while non-players use their own.
         playerdamage = 10.0D * entity.getPersistentData().m_128459_("slamaftershockscaleddamage");
         // Non-player targets use the separate mobslamaftershockscaleddamage factor: a factor of 2
         // gives 24.
         mobdamage = 12.0D * entity.getPersistentData().m_128459_("mobslamaftershockscaleddamage");
         // Used as the upward part of every launch motion below, whatever the target's distance.
         Verticallaunchfactor = 1.5D;
         // Maps the stored difficulty to an amplifier: "vanilla" gives 0, "hard" gives 1, and any
         // other string gives 2.
         if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vanilla")) {
            impendingdoomstackfinisher = 0.0D;
         } else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
            impendingdoomstackfinisher = 1.0D;
         } else {
            impendingdoomstackfinisher = 2.0D;
         }

         // Fraction of maximum health taken from a player on top of normal damage. A stored loss
         // of 0.5 gives 0.4 × 0.5 = 0.2, so a player with 20 maximum health loses an extra 4.
         playermaxhealthdamage = 0.4D * entity.getPersistentData().m_128459_("slamaftershockmaxhploss");
         // Base fraction for non-players, which each wave then multiplies by 1, 0.66 or 0.5
         // according to the target's maximum health. A stored loss of 1 gives 0.1.
         mobmaxhealthdamage = 0.1D * entity.getPersistentData().m_128459_("mobslamaftershockmaxhploss");
         // Targets whose own alliedteam entry equals this string are spared. The same string is
         // also copied onto each spawned explosion helper.
         alliedteam = entity.getPersistentData().m_128461_("alliedteam");
         // Tick 1 starts the animation and saves the facing that the hold branch at the bottom
         // restores on later ticks, unless tick 2 turns toward a target.
         if (entity.getPersistentData().m_128459_("timer") == 1.0D) {
            // Only HeadHunterEntity instances get the animation; any other entity still runs the
            // rest of the move.
            if (entity instanceof HeadHunterEntity) {
               ((HeadHunterEntity)entity).setAnimation("animation.model.chargefinisher");
            }

            // If no target is found at timer 2, this is the value the hold branch keeps restoring
            // for the whole move.
            entity.getPersistentData().m_128347_("yaw", entity.m_146908_());
            if (entity instanceof LivingEntity) {
               LivingEntity _entity = (LivingEntity)entity;
               // Effects are added only when the entity's level is not client-side, so a call made
               // on the client skips them.
               if (!_entity.f_19853_.m_5776_()) {
                  // A short MobEffects.f_19597_ at amplifier 2 for 3. It overlaps the longer one
                  // added on the next call.
                  _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 2, false, false));
               }
            }
         } else if (entity.getPersistentData().m_128459_("timer") == 2.0D) {
            // The same server-side guard is used for both effects added at timer 2.
            if (entity instanceof LivingEntity) {
               LivingEntity _entity = (LivingEntity)entity;
               if (!_entity.f_19853_.m_5776_()) {
                  // The long MobEffects.f_19597_ at amplifier 10 lasts 54. Counted from timer 2
                  // that reaches 56, the step that ends the move, when one effect tick passes per
                  // call.
                  _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 54, 10, false, false));
               }
            }

            // With a target the entity turns toward it, aiming 1.5 above its base, saves that
            // facing for the hold branch and stores the horizontal offset to it.
            if ((entity instanceof Mob ? ((Mob)entity).m_5448_() : null) != null) {
               // The entity turns its eyes toward a point 1.5 above the target's base. Each lookup
               // repeats the Mob cast, which is non-null here because the check above passed.
               entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob ? ((Mob)entity).m_5448_() : null).m_20185_(), (entity instanceof Mob ? ((Mob)entity).m_5448_() : null).m_20186_() + 1.5D, (entity instanceof Mob ? ((Mob)entity).m_5448_() : null).m_20189_()));
               // Saving the yaw after turning makes the hold branch keep the entity facing the
               // target for the rest of the move, instead of its starting direction.
               entity.getPersistentData().m_128347_("yaw", entity.m_146908_());
               // Offsets run from the entity's position to the target's: a target at x 108 with
               // the entity at x 100 stores 8.
               entity.getPersistentData().m_128347_("chargefinisherxcoord", (entity instanceof Mob ? ((Mob)entity).m_5448_() : null).m_20185_() - entity.m_20185_());
               entity.getPersistentData().m_128347_("chargefinisherzcoord", (entity instanceof Mob ? ((Mob)entity).m_5448_() : null).m_20189_() - entity.m_20189_());
            } else {
               // With no target, the offset is taken to the block of the result of a one-block ray
               // from the eyes along the view, ignoring fluids, so it stays within about a block.
               // The yaw saved at timer 1 is kept.
               entity.getPersistentData().m_128347_("chargefinisherxcoord", entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(1.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_() - entity.m_20185_());
               // The same ray is cast again for the z offset; both casts use identical inputs.
               entity.getPersistentData().m_128347_("chargefinisherzcoord", entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(1.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_() - entity.m_20189_());
            }

            // Adds the rotation-lock effect at amplifier 1 for 51, which runs out around timer 53
            // on the same one-tick-per-call basis. The hold branch sets the yaw whether or not it
            // is active.
            if (entity instanceof LivingEntity) {
               LivingEntity _entity = (LivingEntity)entity;
               if (!_entity.f_19853_.m_5776_()) {
                  _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 51, 1, false, false));
               }
            }
         } else {
            // Scratch variables shared by every max-health cut below. Each use assigns them before
            // reading.
            Entity _ent;
            double _setval;
            // Each scripted step matches one exact timer value, and every other value falls
            // through to the hold branch at the end. So steps 3–16, 18–20, 22–30, 32–41, 43–45,
            // 47–49 and 51–55 hold the facing.
            if (entity.getPersistentData().m_128459_("timer") == 21.0D) {
               // Initial strike at the block the entity is looking at
               Vec3 center = new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(1.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(), entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(1.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_(), entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(1.0D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
               // The centre is the integer block corner of the ray result, computed three times
               // from the same ray. The box grows 3.5 each way into a 7-wide cube. The caster
               // itself, which holds its own alliedteam value, is skipped by the team test below.
               List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(3.5D), (e) -> {
                  return true;
               }).stream().sorted(Comparator.comparingDouble((candidate) -> {
                  return candidate.m_20238_(center);
               })).collect(Collectors.toList());

               for (Entity entityiterator : found) {
                  // A target must be living, must not be a Player whose ability flag f_35937_ is
                  // set, must not be a spectator, and must not share the caster's alliedteam
                  // value.
                  if (entityiterator instanceof LivingEntity && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && !(new Object() {
                     public boolean checkGamemode(Entity ent) {
                        // A server player is tested by its game mode directly; any other entity
                        // goes to the client-side branch.
                        if (ent instanceof ServerPlayer) {
                           ServerPlayer _serverPlayer = (ServerPlayer)ent;
                           return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                        } else {
                           // Elsewhere only a Player in a client-side level can count as a
                           // spectator, with its mode read from the client connection's entry for
                           // its profile id. A missing entry counts as not spectator.
                           return ent.f_19853_.m_5776_() && ent instanceof Player && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                        }
                     }
                  }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                     // The initial strike only deals damage: unlike the later waves it applies no
                     // max-health cut, effect or launch.
                     entityiterator.m_6469_(chargeinitialstriketype, (float)chargeinitialstrikevalue);
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 17.0D) {
               // Only a Level can play sounds, so any other LevelAccessor passed in is silent at
               // this step.
               if (world instanceof Level) {
                  Level _level = (Level)world;
                  if (!_level.m_5776_()) {
                     // On the server the sound, looked up by id in the Forge sound registry, is
                     // played at the entity's block with no source player, at volume 2 and pitch
                     // 1.
                     _level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:chargefinishergroundcracksound")), SoundSource.HOSTILE, 2.0F, 1.0F);
                  } else {
                     // On the client the same sound is played locally at the entity's exact
                     // coordinates rather than its block.
                     _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:chargefinishergroundcracksound")), SoundSource.HOSTILE, 2.0F, 1.0F, false);
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 31.0D) {
               // Ring of six explosions around the entity
               for(int index0 = 0; index0 < 6; ++index0) {
                  // Adding 60 before use gives yaws 60, 120, 180, 240, 300 and 360, six evenly
                  // spaced points.
                  yawrotatevariable += 60.0D;
                  vectorexplosion = new Vec3(20.0D, 0.0D, 0.0D);
                  // Pitch 0 with this yaw gives a horizontal unit direction, scaled so each
                  // explosion sits 6 blocks from the entity at its feet height.
                  vectorexplosion = Vec3.m_82498_(0.0F, (float)yawrotatevariable).m_82490_(6.0D);
                  // Spawning happens only on a ServerLevel, but the damage pass below runs on
                  // whatever world is passed in.
                  if (world instanceof ServerLevel) {
                     ServerLevel _level = (ServerLevel)world;
                     Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
                     // Each helper is placed at its point at the entity's y, with a random yaw
                     // from the world's random source and a pitch of 0.
                     entityToSpawn.m_7678_(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_(), world.m_213780_().m_188501_() * 360.0F, 0.0F);
                     // The helper gets the caster's alliedteam value.
                     entityToSpawn.getPersistentData().m_128359_("alliedteam", alliedteam);
                     if (entityToSpawn instanceof Mob) {
                        Mob _mobToSpawn = (Mob)entityToSpawn;
                        // A Mob helper is finalised with the local difficulty at its block and
                        // MOB_SUMMONED as the reason, before it is added to the world.
                        _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                     }

                     // The helper is added only after its position and team entry are set.
                     world.m_7967_(entityToSpawn);
                  }

                  // Damage is centred on the same ring point whether or not a helper was spawned.
                  Vec3 center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
                  // Each box is 9 wide. Neighbouring ring points are 6 apart, because a regular
                  // hexagon's side equals its radius, so the boxes overlap and a target between
                  // two points is processed once per box it lies in.
                  List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(4.5D), (e) -> {
                     return true;
                  }).stream().sorted(Comparator.comparingDouble((candidate) -> {
                     return candidate.m_20238_(center);
                  })).collect(Collectors.toList());

                  // Targets are visited nearest first, with the same eligibility test as the
                  // initial strike.
                  for (Entity entityiterator : found) {
                     if (entityiterator instanceof LivingEntity && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && !(new Object() {
                        public boolean checkGamemode(Entity ent) {
                           if (ent instanceof ServerPlayer) {
                              ServerPlayer _serverPlayer = (ServerPlayer)ent;
                              return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                           } else {
                              return ent.f_19853_.m_5776_() && ent instanceof Player && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                           }
                        }
                     }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        // Players take 'playerdamage' and lose a share of max health; every other
                        // living target takes 'mobdamage' and a share that shrinks with its size.
                        if (entityiterator instanceof Player) {
                           // Players take flat damage first, then the max-health cut and the
                           // effect below.
                           entityiterator.m_6469_(playerdamagetype, (float)playerdamage);
                           // The cut applies only while the target's notmaxhpimmune flag is true,
                           // and it clears the flag at once. Overlapping boxes and later waves do
                           // not repeat the cut unless the flag is set true again.
                           if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              // New health is current health minus maximum health times the
                              // fraction: with 20 current, 20 maximum and a fraction of 0.2 it
                              // becomes 16. Only living targets reach this point, so the -1
                              // fallbacks are not used.
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * playermaxhealthdamage;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }

                           // The effect is added only when the player lacks it, so an existing one
                           // keeps its remaining time and amplifier.
                           if ((!(entityiterator instanceof LivingEntity) || !((LivingEntity)entityiterator).m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity) {
                              LivingEntity _entity = (LivingEntity)entityiterator;
                              if (!_entity.f_19853_.m_5776_()) {
                                 // Lasts 9, with the difficulty amplifier of 0, 1 or 2.
                                 _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int)impendingdoomstackfinisher, false, false));
                              }
                           }
                        } else {
                           // Non-players take the mob damage under the explosion.player source,
                           // then a max-health cut tiered by their maximum health.
                           entityiterator.m_6469_(mobdamagetype, (float)mobdamage);
                           // A target with up to 100 maximum health loses the full fraction: with
                           // a fraction of 0.1, a 40-maximum target loses 4.
                           if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 100.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 1.0D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) > 100.0F && (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 300.0F) {
                              // Above 100 and up to 300 the fraction is scaled by 0.66: a
                              // 200-maximum target with a fraction of 0.1 loses 200 × 0.1 × 0.66 =
                              // 13.2.
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.66D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              // Above 300 the fraction is halved, gated by the same one-time flag:
                              // a 500-maximum target with a fraction of 0.1 loses 25.
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.5D;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }
                        }

                        // Gives the target a motion made of the horizontal unit vector from the
                        // caster's x and z to the target's, plus an upward 1.5. A target 3 east
                        // and 4 south of the caster gets (0.6, 1.5, 0.8), so the push is the same
                        // at any distance.
                        entityiterator.m_20256_(new Vec3((new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7096_(), Verticallaunchfactor, (new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7094_()));
                     }
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 42.0D) {
               // Fan of explosions in front of the entity, widening over the next waves
               yawrotatevariable = entity.m_146908_() + -45.0F;

               // The four yaws are the entity's current yaw minus 30, minus 15, plus 0 and plus
               // 15, since 15 is added before each use. That yaw is the saved one the hold branch
               // restored up to timer 41.
               for(int index1 = 0; index1 < 4; ++index1) {
                  yawrotatevariable += 15.0D;
                  vectorexplosion = new Vec3(entity.getPersistentData().m_128459_("chargefinisherxcoord"), 0.0D, entity.getPersistentData().m_128459_("chargefinisherzcoord"));
                  // The explosion point comes only from the yaw and is scaled to 10 blocks out.
                  vectorexplosion = Vec3.m_82498_(0.0F, (float)yawrotatevariable).m_82490_(10.0D);
                  if (world instanceof ServerLevel) {
                     ServerLevel _level = (ServerLevel)world;
                     Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
                     // Helper setup matches the ring, using the fan point.
                     entityToSpawn.m_7678_(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_(), world.m_213780_().m_188501_() * 360.0F, 0.0F);
                     entityToSpawn.getPersistentData().m_128359_("alliedteam", alliedteam);
                     if (entityToSpawn instanceof Mob) {
                        Mob _mobToSpawn = (Mob)entityToSpawn;
                        _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                     }

                     world.m_7967_(entityToSpawn);
                  }

                  // For each fan point, the targeting, damage, max-health tiers and launch repeat
                  // the ring's exactly.
                  Vec3 center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
                  List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(4.5D), (e) -> {
                     return true;
                  }).stream().sorted(Comparator.comparingDouble((candidate) -> {
                     return candidate.m_20238_(center);
                  })).collect(Collectors.toList());

                  for (Entity entityiterator : found) {
                     if (entityiterator instanceof LivingEntity && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && !(new Object() {
                        public boolean checkGamemode(Entity ent) {
                           if (ent instanceof ServerPlayer) {
                              ServerPlayer _serverPlayer = (ServerPlayer)ent;
                              return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                           } else {
                              return ent.f_19853_.m_5776_() && ent instanceof Player && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                           }
                        }
                     }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        // A player already cut at timer 31 is not cut again here, unless its
                        // notmaxhpimmune flag was set true since then.
                        if (entityiterator instanceof Player) {
                           entityiterator.m_6469_(playerdamagetype, (float)playerdamage);
                           if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * playermaxhealthdamage;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }

                           if ((!(entityiterator instanceof LivingEntity) || !((LivingEntity)entityiterator).m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity) {
                              LivingEntity _entity = (LivingEntity)entityiterator;
                              if (!_entity.f_19853_.m_5776_()) {
                                 _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int)impendingdoomstackfinisher, false, false));
                              }
                           }
                        } else {
                           entityiterator.m_6469_(mobdamagetype, (float)mobdamage);
                           // The same three size tiers apply: 1, 0.66 and 0.5 of the base
                           // fraction.
                           if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 100.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 1.0D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) > 100.0F && (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 300.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.66D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.5D;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }
                        }

                        // The launch runs outward from the caster, not from the fan point, so
                        // targets beside a point are still pushed away from the entity.
                        entityiterator.m_20256_(new Vec3((new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7096_(), Verticallaunchfactor, (new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7094_()));
                     }
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 46.0D) {
               // Six yaws at the entity's yaw minus 30, 20 and 10, plus 0, 10 and 20, placed 15
               // blocks out.
               yawrotatevariable = entity.m_146908_() + -40.0F;

               for(int index2 = 0; index2 < 6; ++index2) {
                  yawrotatevariable += 10.0D;
                  vectorexplosion = new Vec3(entity.getPersistentData().m_128459_("chargefinisherxcoord"), 0.0D, entity.getPersistentData().m_128459_("chargefinisherzcoord"));
                  // At 15 blocks, points 10° apart are about 2 × 15 × sin 5° ≈ 2.6 blocks apart,
                  // so their 9-wide boxes overlap heavily.
                  vectorexplosion = Vec3.m_82498_(0.0F, (float)yawrotatevariable).m_82490_(15.0D);
                  if (world instanceof ServerLevel) {
                     ServerLevel _level = (ServerLevel)world;
                     Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
                     entityToSpawn.m_7678_(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_(), world.m_213780_().m_188501_() * 360.0F, 0.0F);
                     entityToSpawn.getPersistentData().m_128359_("alliedteam", alliedteam);
                     if (entityToSpawn instanceof Mob) {
                        Mob _mobToSpawn = (Mob)entityToSpawn;
                        _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                     }

                     world.m_7967_(entityToSpawn);
                  }

                  // Each point gets the same damage pass as the earlier waves.
                  Vec3 center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
                  List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(4.5D), (e) -> {
                     return true;
                  }).stream().sorted(Comparator.comparingDouble((candidate) -> {
                     return candidate.m_20238_(center);
                  })).collect(Collectors.toList());

                  for (Entity entityiterator : found) {
                     if (entityiterator instanceof LivingEntity && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && !(new Object() {
                        public boolean checkGamemode(Entity ent) {
                           if (ent instanceof ServerPlayer) {
                              ServerPlayer _serverPlayer = (ServerPlayer)ent;
                              return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                           } else {
                              return ent.f_19853_.m_5776_() && ent instanceof Player && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                           }
                        }
                     }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        if (entityiterator instanceof Player) {
                           entityiterator.m_6469_(playerdamagetype, (float)playerdamage);
                           if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * playermaxhealthdamage;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }

                           if ((!(entityiterator instanceof LivingEntity) || !((LivingEntity)entityiterator).m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity) {
                              LivingEntity _entity = (LivingEntity)entityiterator;
                              if (!_entity.f_19853_.m_5776_()) {
                                 _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int)impendingdoomstackfinisher, false, false));
                              }
                           }
                        } else {
                           // Non-players are tiered as in the earlier waves.
                           entityiterator.m_6469_(mobdamagetype, (float)mobdamage);
                           if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 100.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 1.0D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) > 100.0F && (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 300.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.66D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.5D;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }
                        }

                        // Targets are launched outward from the caster, as in the earlier waves.
                        entityiterator.m_20256_(new Vec3((new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7096_(), Verticallaunchfactor, (new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7094_()));
                     }
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 50.0D) {
               // Eight yaws from the entity's yaw minus 40 to plus 30 in steps of 10, so this last
               // fan spans 70 degrees.
               yawrotatevariable = entity.m_146908_() + -50.0F;

               for(int index3 = 0; index3 < 8; ++index3) {
                  yawrotatevariable += 10.0D;
                  vectorexplosion = new Vec3(entity.getPersistentData().m_128459_("chargefinisherxcoord"), 0.0D, entity.getPersistentData().m_128459_("chargefinisherzcoord"));
                  // At 23 blocks, points 10° apart are about 2 × 23 × sin 5° ≈ 4 blocks apart,
                  // still within each other's 9-wide boxes.
                  vectorexplosion = Vec3.m_82498_(0.0F, (float)yawrotatevariable).m_82490_(23.0D);
                  if (world instanceof ServerLevel) {
                     ServerLevel _level = (ServerLevel)world;
                     Entity entityToSpawn = new HelperSlamExplosionEntity(HeadhunterModModEntities.HELPER_SLAM_EXPLOSION.get(), _level);
                     entityToSpawn.m_7678_(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_(), world.m_213780_().m_188501_() * 360.0F, 0.0F);
                     entityToSpawn.getPersistentData().m_128359_("alliedteam", alliedteam);
                     if (entityToSpawn instanceof Mob) {
                        Mob _mobToSpawn = (Mob)entityToSpawn;
                        _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                     }

                     world.m_7967_(entityToSpawn);
                  }

                  Vec3 center = new Vec3(vectorexplosion.m_7096_() + entity.m_20185_(), entity.m_20186_(), vectorexplosion.m_7094_() + entity.m_20189_());
                  List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(4.5D), (e) -> {
                     return true;
                  }).stream().sorted(Comparator.comparingDouble((candidate) -> {
                     return candidate.m_20238_(center);
                  })).collect(Collectors.toList());

                  for (Entity entityiterator : found) {
                     if (entityiterator instanceof LivingEntity && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && !(new Object() {
                        public boolean checkGamemode(Entity ent) {
                           if (ent instanceof ServerPlayer) {
                              ServerPlayer _serverPlayer = (ServerPlayer)ent;
                              return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                           } else {
                              return ent.f_19853_.m_5776_() && ent instanceof Player && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(((Player)ent).m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                           }
                        }
                     }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        // Players are handled as in the earlier waves, and the effect is added
                        // only if they lack it by now.
                        if (entityiterator instanceof Player) {
                           entityiterator.m_6469_(playerdamagetype, (float)playerdamage);
                           if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * playermaxhealthdamage;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }

                           if ((!(entityiterator instanceof LivingEntity) || !((LivingEntity)entityiterator).m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity) {
                              LivingEntity _entity = (LivingEntity)entityiterator;
                              if (!_entity.f_19853_.m_5776_()) {
                                 _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, (int)impendingdoomstackfinisher, false, false));
                              }
                           }
                        } else {
                           // Non-players get the same damage and size tiers as before.
                           entityiterator.m_6469_(mobdamagetype, (float)mobdamage);
                           if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 100.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 1.0D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if ((entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) > 100.0F && (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) <= 300.0F) {
                              if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                                 entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                                 _ent = entityiterator;
                                 _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.66D;
                                 if (_ent instanceof LivingEntity) {
                                    ((LivingEntity)_ent).m_21153_((float)_setval);
                                 }
                              }
                           } else if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune")) {
                              entityiterator.getPersistentData().m_128379_("notmaxhpimmune", false);
                              _ent = entityiterator;
                              _setval = (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21223_() : -1.0F) - (entityiterator instanceof LivingEntity ? ((LivingEntity)entityiterator).m_21233_() : -1.0F) * mobmaxhealthdamage * 0.5D;
                              if (_ent instanceof LivingEntity) {
                                 ((LivingEntity)_ent).m_21153_((float)_setval);
                              }
                           }
                        }

                        // The final wave launches targets outward from the caster like the others.
                        entityiterator.m_20256_(new Vec3((new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7096_(), Verticallaunchfactor, (new Vec3(entityiterator.m_20185_(), 0.0D, entityiterator.m_20189_())).m_82546_(new Vec3(entity.m_20185_(), 0.0D, entity.m_20189_())).m_82541_().m_7094_()));
                     }
                  }
               }
            } else if (entity.getPersistentData().m_128459_("timer") == 56.0D) {
               // Resetting the timer to 0 lets the next run of the move start again at timer 1.
               // The hold branch does not run on this step.
               entity.getPersistentData().m_128347_("timer", 0.0D);
               // Sets the current move key to "none" in the entity's persistent data.
               entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
               // The cooldown must be computed before "cooldownscaled" is reset below; with 0.5 it
               // is 40 * 0.5 = 20.
               entity.getPersistentData().m_128347_("movecooldown", 40.0D * entity.getPersistentData().m_128459_("cooldownscaled"));
               entity.getPersistentData().m_128379_("moveended", true);
               // Restores cooldownscaled to defaultcooldown, so a changed scale affects only the
               // cooldown of the move that just ended.
               entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
            } else {
               // Hold the entity facing the yaw saved at the start of the move
               _ent = entity;
               // Writes the saved yaw back and sets the pitch to 0 on each held step, overwriting
               // whatever yaw the entity had since the last call.
               _ent.m_146922_((float)entity.getPersistentData().m_128459_("yaw"));
               _ent.m_146926_(0.0F);
               // The same yaw goes to m_5618_, m_5616_ and f_19859_, and the pitch of 0 goes to
               // f_19860_, so all of these values agree.
               _ent.m_5618_(_ent.m_146908_());
               _ent.m_5616_(_ent.m_146908_());
               _ent.f_19859_ = _ent.m_146908_();
               _ent.f_19860_ = _ent.m_146909_();
               // Living entities also get f_20884_ and f_20886_ set to the same yaw.
               if (_ent instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_ent;
                  _entity.f_20884_ = _entity.m_146908_();
                  _entity.f_20886_ = _entity.m_146908_();
               }
            }
         }

      }
   }
}
