/*
 * Pins an entity to the coordinates stored in persistent "positionlockx", "positionlocky" and
 * "positionlockz" on each call: it moves the entity there, also sends them through a
 * ServerPlayer's connection with its current rotation, and zeroes its motion.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PositionlockeffecttickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			_ent.m_6021_((entity.getPersistentData().m_128459_("positionlockx")), (entity.getPersistentData().m_128459_("positionlocky")), (entity.getPersistentData().m_128459_("positionlockz")));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("positionlockx")), (entity.getPersistentData().m_128459_("positionlocky")), (entity.getPersistentData().m_128459_("positionlockz")), _ent.m_146908_(), _ent.m_146909_());
		}
		entity.m_20256_(new Vec3(0, 0, 0));
	}
}
