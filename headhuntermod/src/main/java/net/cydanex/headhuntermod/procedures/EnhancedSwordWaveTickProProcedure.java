/*
 * Moves a sword-wave projectile once per call and damages what it passes through, with all of its
 * state kept in the entity's persistent data. A "projectiletimer" counter drives three phases,
 * below 15, 15 to 39 and 40 or more. Each phase picks its own steering strength, hit box size and
 * damage multiplier. Every third tick the wave's velocity is adjusted, toward the m_5448_ entity
 * if there is one. Nearby living entities outside the wave's team then take damage and knockback,
 * and the wave is removed late in its life or once it slows down.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EnhancedSwordWaveTickProProcedure {
   /**
    * Meant to be called once per tick; x, y and z should be the wave's own position, since the hit
    * box is centred one block above them.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         Vec3 movementchangevector = new Vec3(0.0D, 0.0D, 0.0D);
         Vec3 targetdirection = new Vec3(0.0D, 0.0D, 0.0D);
         Vec3 centerdirection = new Vec3(0.0D, 0.0D, 0.0D);
         Vec3 selfdirection = new Vec3(0.0D, 0.0D, 0.0D);
         DamageSource _dso = null;
         DamageSource _dsm = null;
         double _radius = 0.0D;
         double steeringfactor = 0.0D;
         double _dmg = 0.0D;
         double knockbackfactor = 0.0D;
         double armorpenetration = 0.0D;
         boolean allied = false;
         // Set again on every call, so the flag stays true for the wave's whole life.
         entity.f_19794_ = true;
         // Each call adds one to the stored timer, so its value is the number of calls so far.
         entity.getPersistentData().m_128347_("projectiletimer", entity.getPersistentData().m_128459_("projectiletimer") + 1.0D);
         // Steering is only updated every third tick
         if (entity.getPersistentData().m_128459_("projectiletimer") % 3.0D == 0.0D) {
            // Once the first test fails the timer is at least 15, so the middle test reduces to
            // "timer is 40 or more". That gives 0.08 below 15, 0.12 from 40 on, and 0.1 from 15 to
            // 39.
            if (entity.getPersistentData().m_128459_("projectiletimer") < 15.0D) {
               steeringfactor = 0.08D;
            } else if (!(entity.getPersistentData().m_128459_("projectiletimer") >= 15.0D) || !(entity.getPersistentData().m_128459_("projectiletimer") < 40.0D)) {
               steeringfactor = 0.12D;
            } else {
               steeringfactor = 0.1D;
            }

            if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
               targetdirection = new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.0D, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_());
               centerdirection = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
               // Unit vector from the wave to a point one block above the target's position.
               targetdirection = targetdirection.m_82546_(centerdirection);
               targetdirection = targetdirection.m_82541_();
               // Unit vector of the current velocity; it is reused below as the axis for removing
               // the parallel part.
               centerdirection = new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_());
               centerdirection = centerdirection.m_82541_();
               // The normalised difference between where the wave should head and where it is
               // heading. It turns the wave gradually instead of aiming it straight at the target.
               selfdirection = targetdirection.m_82546_(centerdirection);
               selfdirection = selfdirection.m_82541_();
               // Remove the part of the steering vector that lies along the current velocity
               selfdirection = selfdirection.m_82546_(centerdirection.m_82490_(centerdirection.m_82526_(selfdirection) / Math.pow(centerdirection.m_82553_(), 2.0D)));
               selfdirection = selfdirection.m_82541_();
               // After the parallel part is removed, only a sideways push of length steeringfactor
               // is left. The wave's turn rate is therefore capped by the phase.
               selfdirection = selfdirection.m_82490_(steeringfactor);
               movementchangevector = selfdirection;
            } else {
               // Without a target the change is half the current velocity. Airborne at velocity
               // (1,0,0), the new x is 1×1.35+0.5=1.85.
               movementchangevector = new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()).m_82490_(0.5D);
            }

            // On the ground the vertical speed is replaced by a small lift of 0.05. In the air it
            // keeps its vertical speed plus half the vertical steering.
            if (entity.m_20096_()) {
               entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.35D + movementchangevector.m_7096_(), 0.05D, entity.m_20184_().m_7094_() * 1.35D + movementchangevector.m_7094_()));
            } else {
               entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.35D + movementchangevector.m_7096_(), entity.m_20184_().m_7098_() * 1.0D + movementchangevector.m_7098_() * 0.5D, entity.m_20184_().m_7094_() * 1.35D + movementchangevector.m_7094_()));
            }
         }

         // The same phase split as the steering: radius 5, 6 or 5.5. Waves flagged
         // "superswingswordwave" use lower multipliers and half the knockback.
         if (entity.getPersistentData().m_128459_("projectiletimer") < 15.0D) {
            _radius = 5.0D;
            if (entity.getPersistentData().m_128471_("superswingswordwave")) {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 0.5D;
               knockbackfactor = 0.15D;
            } else {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 1.2D;
               knockbackfactor = 0.3D;
            }
         } else if (!(entity.getPersistentData().m_128459_("projectiletimer") >= 15.0D) || !(entity.getPersistentData().m_128459_("projectiletimer") < 40.0D)) {
            _radius = 6.0D;
            if (entity.getPersistentData().m_128471_("superswingswordwave")) {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 1.1D;
               knockbackfactor = 0.15D;
            } else {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 2.1D;
               knockbackfactor = 0.3D;
            }
         } else {
            _radius = 5.5D;
            if (entity.getPersistentData().m_128471_("superswingswordwave")) {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 0.65D;
               knockbackfactor = 0.15D;
            } else {
               _dmg = entity.getPersistentData().m_128459_("pistolscaleddamage") * 1.5D;
               knockbackfactor = 0.3D;
            }
         }

         armorpenetration = 2.0D;
         _dso = (new DamageSource("swordwave")).m_19382_().m_19380_();
         Vec3 _center = new Vec3(x, y + 1.0D, z);
         // The box grows by radius/2 on each side, so radius 5 gives a 5-block cube. The list is
         // sorted by squared distance, which only sets the order in which hits are applied.
         List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(_radius / 2.0D), (e) -> {
            return true;
         }).stream().sorted(Comparator.comparingDouble((_entcnd) -> {
            return _entcnd.m_20238_(_center);
         })).collect(Collectors.toList());

         for (Entity entityiterator : _entfound) {
            // Recomputed for every candidate, so one entity's result never carries over to the
            // next.
            if (entity.m_7307_(entityiterator)) {
               allied = true;
            } else {
               allied = false;
            }

            // The wave's own "alliedteam" string always equals itself, so the wave never hits
            // itself. Spectators and players whose ability flag f_35937_ is set are also skipped.
            if (entityiterator instanceof LivingEntity && !(new Object() {
               public boolean checkGamemode(Entity _ent) {
                  if (_ent instanceof ServerPlayer _serverPlayer) {
                     return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                  } else {
                     return _ent.f_19853_.m_5776_() && _ent instanceof Player _plr ? Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
                  }
               }
            }).checkGamemode(entityiterator) && (!(entityiterator instanceof Player) || !((Player)entityiterator).m_150110_().f_35937_) && (!entity.getPersistentData().m_128461_("alliedteam").equals(entityiterator.getPersistentData().m_128461_("alliedteam")) && !allied)) {
               // Damage is scaled by (100 − min(2 × m_21230_ value, 80))/100. A value of 20 leaves
               // 60%, and anything 40 or above is capped at 20%.
               entityiterator.m_6469_(_dso, (float)(_dmg * ((100.0D - Math.min(armorpenetration * (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0), 80.0D)) / 100.0D)));
               // Runs after the hit, so f_19802_ holds 1 whatever m_6469_ left there.
               if (entityiterator instanceof LivingEntity) {
                  ((LivingEntity)entityiterator).f_19802_ = 1;
               }

               // The target's velocity is replaced, not added to: the wave's horizontal velocity
               // times knockbackfactor, plus a fixed lift of 0.1.
               entityiterator.m_20256_(new Vec3(entity.m_20184_().m_7096_() * knockbackfactor, 0.1D, entity.m_20184_().m_7094_() * knockbackfactor));
            }
         }

         // Removal happens only where m_5776_ is false. It takes place at a timer of 50 or once
         // the speed drops below 0.4.
         if ((entity.getPersistentData().m_128459_("projectiletimer") >= 50.0D || new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()).m_82553_() < 0.4D) && !entity.f_19853_.m_5776_()) {
            entity.m_146870_();
         }
      }
   }
}
