/*
 * Runs one tick of the held phase of a jump-smash attack and hands the attack on through
 * persistent data. Setup runs on every call. The falling and steering part reads the shared
 * "headhuntercurrentmove" string and rewrites it to "jumpfinisher" once the landing test passes,
 * removing the rider that setup attached at the same moment.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.DirectionlockEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;

public class JumpsmashholdProcedure {
	/**
	 * Handles the jumpsmashhold move. The animation runs on every call, and a DirectionlockEntity is
	 * spawned whenever none rides the entity. Falling and steering run only while the persistent "headhuntercurrentmove" is
	 * "jumpsmashhold".
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Zero until the targeted branch overwrites it; the no-target branch never reads it.
		Vec3 movementvector = new Vec3(0, 0, 0);
		if (entity instanceof HeadHunterEntity) {
			HeadHunterEntity entityToSet = (HeadHunterEntity) (entity);
			entityToSet.setAnimation("animation.model.jumpsmashhold");
		}
		if (!entity.m_20160_()) {
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new DirectionlockEntity(HeadhunterModModEntities.DIRECTIONLOCK.get(), _level);
				// Placed at the entity's coordinates with pitch 0 and a yaw of the level's random
				// float times 360.
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
				// Mounting it is what the rider check above sees on later calls, so a hold spawns
				// one lock rather than one per tick.
				entityToSpawn.m_20329_(entity);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				world.m_7967_(entityToSpawn);
			}
		}
		if (entity.getPersistentData().m_128461_("headhuntercurrentmove").equals("jumpsmashhold")) {
			if ((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) != null) {
				// The hold goes on while the block state five below the entity's Y gives false for
				// m_60815_ and m_20096_ is false; either turning true ends it.
				if (!world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 5), entity.m_20189_())).m_60815_() && !entity.m_20096_()) {
					entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
							new Vec3((entity instanceof Mob _entGetTarget2 ? _entGetTarget2.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTarget3 ? _entGetTarget3.m_5448_() : null).m_20186_() + 1.5,
									(entity instanceof Mob _entGetTarget4 ? _entGetTarget4.m_5448_() : null).m_20189_()));
					// Y is zeroed on both ends, so the distance used for speed is horizontal only,
					// and a target straight above or below gives a zero vector.
					movementvector = new Vec3((entity instanceof Mob _entGetTarget5 ? _entGetTarget5.m_5448_() : null).m_20185_(), 0, (entity instanceof Mob _entGetTarget6 ? _entGetTarget6.m_5448_() : null).m_20189_())
							.m_82546_(new Vec3(entity.m_20185_(), 0, entity.m_20189_()));
					// X/Z speed is the unit direction scaled by the square root of the distance:
					// 16 blocks away gives 4, 4 away gives 2. Y is -1.4 × sqrt(current Y component
					// + 2, at least 0), so starting from 0 it is about -1.98.
					entity.m_20256_(new Vec3(movementvector.m_82541_().m_82490_(Math.pow(movementvector.m_82553_(), 0.5)).m_7096_(), (-1) * Math.pow(Math.max(entity.m_20184_().m_7098_() + 2, 0), 0.5) * 1.4,
							movementvector.m_82541_().m_82490_(Math.pow(movementvector.m_82553_(), 0.5)).m_7094_()));
				} else {
					// The entity from m_146895_ is removed only when its level is not client-side,
					// before the move string becomes "jumpfinisher".
					if (entity.m_20160_() && !entity.m_146895_().f_19853_.m_5776_())
						entity.m_146895_().m_146870_();
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpfinisher");
				}
			} else {
				if (!world.m_8055_(new BlockPos(entity.m_20185_(), (entity.m_20186_() - 5), entity.m_20189_())).m_60815_() && !entity.m_20096_()) {
					// Only Y changes here, by the same formula without the 1.4 factor: from 0 it
					// gives about -1.41, and a Y component of -2 or lower gives 0.
					entity.m_20256_(new Vec3(0, (-1) * Math.pow(Math.max(entity.m_20184_().m_7098_() + 2, 0), 0.5), 0));
				} else {
					if (entity.m_20160_() && !entity.m_146895_().f_19853_.m_5776_())
						entity.m_146895_().m_146870_();
					entity.getPersistentData().m_128359_("headhuntercurrentmove", "jumpfinisher");
				}
			}
		}
	}
}
