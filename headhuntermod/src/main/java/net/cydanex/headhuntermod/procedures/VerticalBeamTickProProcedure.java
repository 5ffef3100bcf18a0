/*
 * Drives a beam entity each tick from a counter kept in its persistent data, and removes it once
 * the counter passes 100. After tick 43 the beam is pushed along one of eight fixed horizontal
 * directions, or, for direction code 9, along a heading toward its mob target that is stored on
 * tick 44 while a linked headhunter can be found. On every fifth tick in two windows it stacks
 * four 1.5-radius boxes above (x, y, z) and damages the living entities in them that are not on
 * its team. The passed x, y, z serve both as the base of the damage boxes and as the start point
 * of the code 9 heading.
 */
package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VerticalBeamTickProProcedure {

    /**
     * All state lives in the entity's persistent data under beamexisttimer, beamdirectioncode,
     * linkedheadhunter, beammovementx/z, pistolscaleddamage and alliedteam, so each call depends
     * on values left by earlier calls. A null entity returns before anything is read.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        Vec3 custommotionvector = new Vec3(0, 0, 0);
        DamageSource damagesource = null;
        double timer = 0;
        double movementscaling = 0;
        double heightoffset = 0;
        double beamdamage = 0;
        double armorpen = 0;
        boolean allied = false;
        // The counter advances by one per call, so the tick numbers below hold only if this runs
        // exactly once per game tick; the first call sees a timer of 1.
        entity.getPersistentData().m_128347_("beamexisttimer", (entity.getPersistentData().m_128459_("beamexisttimer") + 1));
        timer = entity.getPersistentData().m_128459_("beamexisttimer");
        // Each axis gets 0.25, so straight codes move 0.25 per tick while the diagonal codes 2, 4,
        // 6 and 8 move about 0.354; for example, code 2 sets motion to (0.25, current vertical,
        // 0.25).
        movementscaling = 0.25;
        // after tick 43 the beam drifts in a fixed direction chosen by its direction code
        if (timer == 43) {
            ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.35);
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 1) {
            entity.m_20256_(new Vec3(0, entity.m_20184_().m_7098_(), movementscaling));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 2) {
            entity.m_20256_(new Vec3(movementscaling, entity.m_20184_().m_7098_(), movementscaling));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 3) {
            entity.m_20256_(new Vec3(movementscaling, entity.m_20184_().m_7098_(), 0));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 4) {
            entity.m_20256_(new Vec3(-movementscaling, entity.m_20184_().m_7098_(), -movementscaling));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 5) {
            entity.m_20256_(new Vec3(0, entity.m_20184_().m_7098_(), -movementscaling));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 6) {
            entity.m_20256_(new Vec3(movementscaling, entity.m_20184_().m_7098_(), -movementscaling));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 7) {
            entity.m_20256_(new Vec3(-movementscaling, entity.m_20184_().m_7098_(), 0));
        } else if (timer > 43 && entity.getPersistentData().m_128459_("beamdirectioncode") == 8) {
            entity.m_20256_(new Vec3(-movementscaling, entity.m_20184_().m_7098_(), movementscaling));
        } else if (entity.getPersistentData().m_128459_("beamdirectioncode") == 9) {
            // code 9: while the linked headhunter exists, head toward the mob's target (direction fixed on tick 44)
            if (null != (world instanceof ServerLevel _serverLevelForGettingEntity
                    ? new Function<String, Entity>() {
                @Override
                public Entity apply(String _uuidForEntity) {
                    Entity _entityFromUUID = null;
                    // A stored string that does not parse as a UUID is turned into null here, so
                    // the code 9 branch simply does nothing on that tick.
                    try {
                        _entityFromUUID = _serverLevelForGettingEntity.m_8791_(UUIDTypeAdapter.fromString(_uuidForEntity));
                    } catch (Exception e) {
                        _entityFromUUID = null;
                    }
                    return _entityFromUUID;
                }
            }.apply((entity.getPersistentData().m_128461_("linkedheadhunter"))) : null)) {
                // The heading is computed only on tick 44 and only when the mob has a target;
                // without one, no heading is written during this run.
                if (timer == 44 && null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
                    // The vector is built from the beam's position and its target's position with
                    // factor 0.75, then (x, y, z) is subtracted before the last call.
                    custommotionvector = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
                            .m_165921_(new Vec3((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20189_()), 0.75)
                            .m_82546_(
                                    new Vec3(x, y, z)).m_82541_();
                    // Only the horizontal parts are kept, pre-scaled by 0.25, so later ticks reuse
                    // this heading without looking the target up again.
                    entity.getPersistentData().m_128347_("beammovementx", (custommotionvector.m_7096_() * movementscaling));
                    entity.getPersistentData().m_128347_("beammovementz", (custommotionvector.m_7094_() * movementscaling));
                } else if (timer > 44) {
                    // This is applied on every tick after 44, but only while the linked headhunter
                    // can still be found; otherwise this procedure leaves the motion untouched.
                    entity.m_20256_(new Vec3(entity.getPersistentData().m_128459_("beammovementx"), entity.m_20184_().m_7098_(), entity.getPersistentData().m_128459_("beammovementz")));
                }
            }
        }
        // Removal is tested first, so tick 100, a multiple of 5, still deals damage and the beam
        // is removed on tick 101 when the level's m_5776_ check is false.
        if (timer > 100) {
            if (!entity.f_19853_.m_5776_()) {
                entity.m_146870_();
            }
        } else if (timer > 10 && timer <= 43 && timer % 5 == 0) {
            // Both windows deal three times the stored pistolscaleddamage before the armour
            // reduction.
            beamdamage = 3 * entity.getPersistentData().m_128459_("pistolscaleddamage");
            armorpen = 2;
            // The first window adds an extra m_238403_ call on the source that the moving window
            // leaves out.
            damagesource = new DamageSource("purifyingbeam").m_19380_().m_238403_();
            for (int index0 = 0; index0 < 4; index0++) {
                {
                    Vec3 _center = new Vec3(x, y + heightoffset, z);
                    // Inflating a point by 1.5 gives a 3-block cube; sorting by distance only
                    // changes the order in which hits are applied.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
                    for (Entity entityiterator : _entfound) {
                        // allied is recomputed for every candidate, so one allied entity does not
                        // shield the ones after it.
                        if (entity.m_7307_(entityiterator)) {
                            allied = true;
                        } else {
                            allied = false;
                        }
                        // Entities whose alliedteam string equals the beam's are skipped, together
                        // with all non-living entities.
                        if (entityiterator instanceof LivingEntity && !((entityiterator.getPersistentData().m_128461_("alliedteam")).equals((entity.getPersistentData().m_128461_("alliedteam"))))) {
                            // Players with the f_35937_ ability flag and spectators are exempt;
                            // spectator mode is read from the server player or, on a client level,
                            // from the client connection's player info.
                            if (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
                                public boolean checkGamemode(Entity _ent) {
                                    if (_ent instanceof ServerPlayer _serverPlayer) {
                                        return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                                    } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
                                        return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                                && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                                    }
                                    return false;
                                }
                            }.checkGamemode(entityiterator)) && !allied) {
                                // Damage is cut by min(m_21230_() × 2, 40) percent; with
                                // pistolscaleddamage 4 and a value of 10 that gives 12 × 0.8 =
                                // 9.6, and any value of 20 or more stays capped at 60 percent,
                                // 7.2.
                                entityiterator.m_6469_(damagesource, (float) (beamdamage * ((100 - Math.min(((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) * armorpen), 40)) / 100)));
                                // f_19802_ is set to 3 after each hit, which lets the next box or
                                // pulse land on the same entity.
                                if (entityiterator instanceof LivingEntity) {
                                    ((LivingEntity) entityiterator).f_19802_ = 3;
                                }
                            }
                        }
                    }
                }
                // A spacing of 6 puts the four boxes at y, y+6, y+12 and y+18, with 3-block gaps
                // between them.
                heightoffset = heightoffset + 6;
            }
        } else if (timer % 5 == 0 && timer > 44) {
            // Second window: every fifth tick from 45 to 100, which gives twelve pulses while the
            // beam is moving.
            beamdamage = 3 * entity.getPersistentData().m_128459_("pistolscaleddamage");
            armorpen = 2;
            damagesource = new DamageSource("purifyingbeam").m_19380_();
            for (int index1 = 0; index1 < 4; index1++) {
                {
                    Vec3 _center = new Vec3(x, y + heightoffset, z);
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
                    for (Entity entityiterator : _entfound) {
                        if (entity.m_7307_(entityiterator)) {
                            allied = true;
                        } else {
                            allied = false;
                        }
                        if (entityiterator instanceof LivingEntity && !((entityiterator.getPersistentData().m_128461_("alliedteam")).equals((entity.getPersistentData().m_128461_("alliedteam"))))) {
                            if (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(new Object() {
                                public boolean checkGamemode(Entity _ent) {
                                    if (_ent instanceof ServerPlayer _serverPlayer) {
                                        return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                                    } else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
                                        return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
                                                && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                                    }
                                    return false;
                                }
                            }.checkGamemode(entityiterator)) && !allied) {
                                entityiterator.m_6469_(damagesource, (float) (beamdamage * ((100 - Math.min(((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) * armorpen), 40)) / 100)));
                                if (entityiterator instanceof LivingEntity) {
                                    ((LivingEntity) entityiterator).f_19802_ = 3;
                                }
                            }
                        }
                    }
                }
                // A tighter spacing of 4 puts the boxes at y, y+4, y+8 and y+12, leaving only
                // 1-block gaps.
                heightoffset = heightoffset + 4;
            }
        }
    }

}
