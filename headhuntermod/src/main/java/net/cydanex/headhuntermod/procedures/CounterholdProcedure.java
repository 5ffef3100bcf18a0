/*
 * Runs one step of the counterhold move per call, but only while the persistent
 * "headhuntercurrentmove" string is "counterhold"; the looping animation is set on every call
 * regardless. During the move it reapplies three hidden 2-tick effects and counts calls in
 * "counterholdstacks". On the first counted call it spawns a DirectionlockEntity attached to the
 * entity. Once the count reaches 50, it switches the move to "counterfail", discards that
 * passenger and resets the count.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.DirectionlockEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;

public class CounterholdProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Vec3 finalvector = new Vec3(0, 0, 0);
		if (entity instanceof HeadHunterEntity _datEntSetS)
			_datEntSetS.loopoverrideAnimation("animation.model.counterhold");
		if (entity.getPersistentData().m_128461_("headhuntercurrentmove")
				.equals("counterhold")) {
			// The effects last only 2 ticks, so they stay active just as long as this procedure
			// keeps being called during the move.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 5, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 5, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2, 3, false, false));
			// The count rises by 1 per call from 0, so this branch fires on the 51st call: call 1
			// sees 0, call 51 sees 50.
			if (entity.getPersistentData().m_128459_("counterholdstacks") >= 50) {
				entity.getPersistentData().m_128359_("headhuntercurrentmove", "counterfail");
				// Remove the direction lock riding this entity
				if (entity.m_20160_() && !entity.m_146895_().f_19853_.m_5776_())
					entity.m_146895_().m_146870_();
				// Resetting to 0 lets the next counterhold take the spawn branch again and attach
				// a fresh lock.
				entity.getPersistentData().m_128347_("counterholdstacks", 0);
			} else if (entity.getPersistentData().m_128459_("counterholdstacks") == 0) {
				// The lock is spawned only on a ServerLevel, but the count below is raised either
				// way, so a non-server call moves past 0 without spawning.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new DirectionlockEntity(HeadhunterModModEntities.DIRECTIONLOCK.get(),
							_level);
					entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							world.m_213780_().m_188501_() * 360F, 0);
					// Attaching the lock here is what lets the 50-stack branch find it as this
					// entity's passenger and remove it.
					entityToSpawn.m_20329_(entity);
					// Spawn finalization runs only when the new entity is a Mob.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level,
								world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
								null, null);
					world.m_7967_(entityToSpawn);
				}
				entity.getPersistentData().m_128347_("counterholdstacks",
						(entity.getPersistentData().m_128459_("counterholdstacks") + 1));
			} else {
				entity.getPersistentData().m_128347_("counterholdstacks",
						(entity.getPersistentData().m_128459_("counterholdstacks") + 1));
			}
		}
	}
}
