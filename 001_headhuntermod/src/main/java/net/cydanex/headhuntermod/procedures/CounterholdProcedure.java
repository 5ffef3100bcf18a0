package net.cydanex.headhuntermod.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.DirectionlockEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;

public class CounterholdProcedure {
    /**
     * Acts only while the current move is "counterhold". The 2-tick effects are reapplied on every
     * call, so they run out shortly after the move changes.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        Vec3 directionSpawn = new Vec3(0, 0, 0);
        if (entity.getPersistentData().m_128461_("headhuntercurrentmove").equals("counterhold")) {
            if (entity instanceof HeadHunterEntity hhe) {
                hhe.setAnimation("animation.model.counterhold");
            }
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 5, (false), (false)));
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 5, (false), (false)));
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2, 3, (false), (false)));
            // Once stacks reach 50, the hold gives way to counterfail and stacks return to 0. The
            // spawn check below then sees zero again only if another hold begins.
            if (entity.getPersistentData().m_128459_("counterholdstacks") >= 50) {
                entity.getPersistentData().m_128359_("headhuntercurrentmove", "counterfail");
                if (entity.m_20160_() && !entity.m_146895_().f_19853_.m_5776_())
                    entity.m_146895_().m_146870_();
                entity.getPersistentData().m_128347_("counterholdstacks", 0);
            } else if (entity.getPersistentData().m_128459_("counterholdstacks") == 0) {
                // First tick of the hold: mount a direction lock entity on the head hunter
                if (world instanceof ServerLevel _level) {
                    Entity entityToSpawn = new DirectionlockEntity(HeadhunterModModEntities.DIRECTIONLOCK.get(), _level);
                    entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_213780_().m_188501_() * 360F, 0);
                    entityToSpawn.m_20329_(entity);
                    if (entityToSpawn instanceof Mob _mobToSpawn)
                        _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    world.m_7967_(entityToSpawn);
                }
                // Stacks rise even when no ServerLevel was available to spawn into, so the spawn
                // is only tried once per hold. Counterattack and counterfail reset stacks to 0, so
                // each new hold spawns again.
                entity.getPersistentData().m_128347_("counterholdstacks", (entity.getPersistentData().m_128459_("counterholdstacks") + 1));
            } else {
                entity.getPersistentData().m_128347_("counterholdstacks", (entity.getPersistentData().m_128459_("counterholdstacks") + 1));
            }
        }
    }
}
