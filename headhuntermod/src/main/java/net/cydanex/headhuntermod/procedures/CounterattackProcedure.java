/*
 * Runs one step of the boss's counterattack move on each call of execute, driven by a
 * persistent-data "timer" that the call itself advances. The timer value picks the phase. At 1 the
 * boss locks itself in place with self effects and a wind-up sound. At 27 a blast hits every
 * eligible living target within 50 blocks. At 47 and 59 two identical, weaker follow-ups hit the
 * same kind of targets. From 66 the move clears itself and sets a move cooldown. A difficulty
 * string in the boss's data scales the share-of-max-health damage that comes on top of the flat
 * hits.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class CounterattackProcedure {
    /**
     * Each call is one step, and the phase comment below counts each call as one tick, so the
     * caller must keep calling this for the move to play out and reach its reset. A null entity
     * returns before the timer moves.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        DamageSource counterdamagetype = new DamageSource("generic");
        DamageSource playerdamagetype = new DamageSource("generic");
        DamageSource mobdamagetype = new DamageSource("generic");
        String alliedteam = "";
        double counterdamagevalue = 0;
        double launchfactor = 0;
        double playerdamage = 0;
        double mobdamage = 0;
        double mobfollowupdamage = 0;
        double impendingdoomstackcounter = 0;
        double playermaxhploss = 0;
        double difficultyscaling = 0;
        double mobdifficultyscaling = 0;
        if (entity instanceof HeadHunterEntity hhe) {
            // The animation is set on every call, not only at timer 1, unlike the failed-counter
            // move, which sets its animation once.
            hhe.setAnimation("animation.model.counterattack");
        }
        // The timer is raised before any phase check, so the first call after a reset sees 1 and
        // runs the wind-up. Because the timer lives in persistent data, the count carries over
        // between calls.
        entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
        // The blast on players uses a source with no attacking entity. The follow-ups on players,
        // and every hit on mobs, name the boss as the source entity.
        counterdamagetype = new DamageSource("mob");
        playerdamagetype = new EntityDamageSource("mob", entity);
        mobdamagetype = new EntityDamageSource("magic.player", entity);
        // Flat damage: a player takes 8 from the blast and 4 from each follow-up, a mob takes 12
        // and 6. The launch factor is the upward speed given to targets by the blast.
        counterdamagevalue = 8;
        playerdamage = 4;
        mobdamage = 12;
        mobfollowupdamage = 6;
        launchfactor = 2;
        // The doom amplifier falls back to 1 and both scalings stay 0 when the difficulty string
        // matches none of the four values below.
        impendingdoomstackcounter = 1;
        // With an unknown difficulty both scalings are 0, so the max-health cuts remove nothing
        // and only the flat damage lands. The known values give player/mob scaling of 0.35/0.4,
        // 0.6/0.7, 1/1 and 1.3/1.3, with doom amplifiers 0 to 3.
        if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vanilla")) {
            impendingdoomstackcounter = 0;
            difficultyscaling = 0.35;
            mobdifficultyscaling = 0.4;
        } else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("hard")) {
            impendingdoomstackcounter = 1;
            difficultyscaling = 0.6;
            mobdifficultyscaling = 0.7;
        } else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("vhard")) {
            impendingdoomstackcounter = 2;
            difficultyscaling = 1;
            mobdifficultyscaling = 1;
        } else if (entity.getPersistentData().m_128461_("headhunterdifficulty").equals("true")) {
            impendingdoomstackcounter = 3;
            difficultyscaling = 1.3;
            mobdifficultyscaling = 1.3;
        }
        // A target whose own alliedteam value equals this one is spared. The boss carries the same
        // value, so it never hits itself.
        alliedteam = entity.getPersistentData().m_128461_("alliedteam");
        // This is cleared on every call during the move, not just at the start.
        entity.getPersistentData().m_128347_("counterholdstacks", 0);
        // Tick 1: wind-up, tick 27: main blast, ticks 47 and 59: follow-up shots, tick 66+: end of move
        if (entity.getPersistentData().m_128459_("timer") == 1) {
            if (world instanceof Level _level) {
                // The server side and the client side use different sound calls, so the laugh
                // comes from whichever side runs this step.
                if (!_level.m_5776_()) {
                    _level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattacklaugh")), SoundSource.HOSTILE, 3, 1);
                } else {
                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattacklaugh")), SoundSource.HOSTILE, 3, 1, false);
                }
            }
            // A burst of 40 particles around the boss, spread 3 on each axis. It runs only when
            // the world is a server level.
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123792_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 40, 3, 3, 3, 1);
            // Self effects are applied only on the server side. The 64-tick effect lasts from
            // timer 1 to about 65, just before the reset at 66. The three 56-tick effects, the two
            // lock effects among them, run out around timer 57, before the last follow-up.
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 64, 5, (false), (false)));
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 56, 1, (false), (false)));
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.POSITIONLOCK.get(), 56, 1, (false), (false)));
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 56, 5, (false), (false)));
        } else if (entity.getPersistentData().m_128459_("timer") == 27) {
            if (world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    _level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattacksound")), SoundSource.HOSTILE, 3, 1);
                } else {
                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattacksound")), SoundSource.HOSTILE, 3, 1, false);
                }
            }
            {
                // The search box reaches 50 blocks from the boss on each axis. The found entities
                // are sorted nearest first, so nearer targets are damaged, launched and exploded
                // under before farther ones.
                Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
                for (Entity entityiterator : _entfound) {
                    // A target must be living and must not be a player whose abilities flag read
                    // here is set. It must not be a spectator and must have a different alliedteam
                    // value. On the server the spectator test reads the player's game mode. On the
                    // client it looks up the player's connection entry, and a missing entry counts
                    // as not spectating.
                    if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false) && !(new Object() {
                        public boolean checkGamemode(Entity _ent) {
                            if (_ent instanceof ServerPlayer _serverPlayer) {
                                return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                            } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
                                return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                        && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                            return false;
                        }
                    }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        if (entityiterator instanceof Player) {
                            // The flat hit lands first. Health is then set directly to the current
                            // health minus 30% of max health times difficultyscaling, without
                            // going through any damage source. Example: a player with 20 max
                            // health loses a further 20*0.3*1 = 6 on vhard, or 2.1 on vanilla.
                            entityiterator.m_6469_(counterdamagetype, (float) counterdamagevalue);
                            if (entityiterator instanceof LivingEntity _entity)
                                _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.3 * (difficultyscaling)));
                            // Doom is added only if the player does not already have it, so a
                            // repeat blast neither refreshes nor raises an existing one. It lasts
                            // 8 ticks and uses the difficulty stack counter as its amplifier.
                            if (!(entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()) : false)) {
                                if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                                    _entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8, ((int) impendingdoomstackcounter), (false), (false)));
                            }
                        } else {
                            // Mobs take the flat 12 from the boss-sourced damage before the
                            // max-health cut below, so the cut is worked out from the health left
                            // after the hit.
                            entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
                            // Bonus damage as a share of max health, smaller for tougher mobs
                            if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.12 * (mobdifficultyscaling)));
                            } else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.08 * (mobdifficultyscaling)));
                            } else {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.06 * (mobdifficultyscaling)));
                            }
                        }
                        // The velocity is replaced, not added to, so any sideways motion stops and
                        // the target goes straight up at 2. The explosion 2 blocks below its feet
                        // runs only on the server, with no source entity and no block interaction,
                        // and it can add damage of its own.
                        entityiterator.m_20256_(new Vec3(0, launchfactor, 0));
                        if (world instanceof Level _level && !_level.m_5776_())
                            _level.m_46511_(null, entityiterator.m_20185_(), (entityiterator.m_20186_()) - 2, entityiterator.m_20189_(), 2, Explosion.BlockInteraction.NONE);
                    }
                }
            }
        } else if (entity.getPersistentData().m_128459_("timer") == 47) {
            {
                // Same 50-block nearest-first search and same target filter as the blast. The
                // phase at 59 repeats this phase exactly.
                Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
                for (Entity entityiterator : _entfound) {
                    if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false) && !(new Object() {
                        public boolean checkGamemode(Entity _ent) {
                            if (_ent instanceof ServerPlayer _serverPlayer) {
                                return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                            } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
                                return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                        && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                            return false;
                        }
                    }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        if (entityiterator instanceof Player) {
                            // A follow-up hit on a player does 4 flat, then cuts 15% of max health
                            // times difficultyscaling directly. Example: 20 max health on the true
                            // difficulty loses 4, then 20*1.3*0.15 = 3.9. The follow-ups add no
                            // doom.
                            entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
                            if (entityiterator instanceof LivingEntity _entity)
                                _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * difficultyscaling * 0.15));
                        } else {
                            // Mobs take 6 flat, then a direct cut of 4%, 2.5% or 2% of max health
                            // by the same inclusive 100 and 300 bounds. Example: a 1000 max-health
                            // mob on vhard loses 6, then 1000*0.02*1 = 20.
                            entityiterator.m_6469_(mobdamagetype, (float) mobfollowupdamage);
                            if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.04 * (mobdifficultyscaling)));
                            } else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.025 * (mobdifficultyscaling)));
                            } else {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.02 * (mobdifficultyscaling)));
                            }
                        }
                        // A small upward set of 0.4 replaces the target's velocity. The follow-ups
                        // make no explosion, only particles and a sound at each target hit.
                        entityiterator.m_20256_(new Vec3(0, 0.4, 0));
                        if (world instanceof ServerLevel _level)
                            _level.m_8767_(ParticleTypes.f_123766_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 10, 1, 1, 1, 1);
                        if (world instanceof ServerLevel _level)
                            _level.m_8767_(ParticleTypes.f_123798_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 5, 1, 1, 1, 1);
                        // The sound plays at the target's position, not the boss's, so each target
                        // hit gives its own sound.
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattackfollowupsound")), SoundSource.HOSTILE, 3, 1);
                            } else {
                                _level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattackfollowupsound")), SoundSource.HOSTILE, 3, 1, false);
                            }
                        }
                    }
                }
            }
        } else if (entity.getPersistentData().m_128459_("timer") == 59) {
            {
                // Repeats the timer-47 follow-up with the same numbers, filter and effects.
                Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
                for (Entity entityiterator : _entfound) {
                    if ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false) && !(new Object() {
                        public boolean checkGamemode(Entity _ent) {
                            if (_ent instanceof ServerPlayer _serverPlayer) {
                                return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                            } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
                                return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                        && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                            return false;
                        }
                    }.checkGamemode(entityiterator)) && !entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam)) {
                        if (entityiterator instanceof Player) {
                            entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
                            if (entityiterator instanceof LivingEntity _entity)
                                _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * difficultyscaling * 0.15));
                        } else {
                            entityiterator.m_6469_(mobdamagetype, (float) mobfollowupdamage);
                            if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.04 * (mobdifficultyscaling)));
                            } else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.025 * (mobdifficultyscaling)));
                            } else {
                                if (entityiterator instanceof LivingEntity _entity)
                                    _entity.m_21153_((float) ((entityiterator instanceof LivingEntity _living ? _living.m_21223_() : -1) - (entityiterator instanceof LivingEntity _living ? _living.m_21233_() : -1) * 0.02 * (mobdifficultyscaling)));
                            }
                        }
                        entityiterator.m_20256_(new Vec3(0, 0.4, 0));
                        if (world instanceof ServerLevel _level)
                            _level.m_8767_(ParticleTypes.f_123766_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 10, 1, 1, 1, 1);
                        if (world instanceof ServerLevel _level)
                            _level.m_8767_(ParticleTypes.f_123798_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 5, 1, 1, 1, 1);
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattackfollowupsound")), SoundSource.HOSTILE, 3, 1);
                            } else {
                                _level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:counterattackfollowupsound")), SoundSource.HOSTILE, 3, 1, false);
                            }
                        }
                    }
                }
            }
        } else if (entity.getPersistentData().m_128459_("timer") >= 66) {
            // The >= test ends the move even if the timer has skipped past 66. Zeroing the timer
            // lets the next run of the move start again at 1.
            entity.getPersistentData().m_128347_("timer", 0);
            entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
            // The cooldown reads cooldownscaled before the last line resets it to defaultcooldown.
            // Swapping the two lines would always use the default. Example: cooldownscaled 1.5
            // gives a cooldown of 40*1.5 = 60.
            entity.getPersistentData().m_128347_("movecooldown", (40 * entity.getPersistentData().m_128459_("cooldownscaled")));
            entity.getPersistentData().m_128379_("moveended", true);
            entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
        }
    }
}
