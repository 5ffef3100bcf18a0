/*
 * Runs one step of the boss's failed-counter move on each call, advancing the same persistent
 * "timer" as the counterattack. At timer 1 it starts the fail animation, clears counterholdstacks
 * and gives the boss a 40-tick effect. Once the timer passes 21 the move clears itself with a
 * short cooldown.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;

public class CounterfailProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        double jumpdamagevalue = 0;
        double landdamagevalue = 0;
        DamageSource jumpdamagetype = new DamageSource("generic");
        DamageSource landdamagetype = new DamageSource("generic");
        // The timer is raised before the checks, so a fresh run starts at 1.
        entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
        if (entity.getPersistentData().m_128459_("timer") == 1) {
            if (entity instanceof HeadHunterEntity hhe) {
                hhe.setAnimation("animation.model.counterfail");
            }
            entity.getPersistentData().m_128347_("counterholdstacks", 0);
            if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 5, (false), (false)));
        } else if (entity.getPersistentData().m_128459_("timer") > 21) {
            entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
            entity.getPersistentData().m_128347_("timer", 0);
            // Only 2 times cooldownscaled, against 40 times for a landed counterattack. Example:
            // 1.5 gives 3. The value is read before cooldownscaled is reset.
            entity.getPersistentData().m_128347_("movecooldown", (2 * entity.getPersistentData().m_128459_("cooldownscaled")));
            entity.getPersistentData().m_128379_("moveended", true);
            entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
        }
    }
}
