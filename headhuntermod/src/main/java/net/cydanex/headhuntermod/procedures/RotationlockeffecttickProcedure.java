/*
 * Each tick, puts the entity back at its saved yaw and pitch and copies that yaw into its other
 * rotation fields.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RotationlockeffecttickProcedure {
	/**
	 * Holds the entity at the yaw and pitch that RotationlockstarteffectproProcedure saved, as
	 * PositionlockeffecttickProcedure holds the position.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// CompoundTag.getDouble gives 0 for an absent key, so if no values were saved the entity
		// is held at yaw 0 and pitch 0.
		entity.m_146922_((float) entity.getPersistentData().m_128459_("rotationlockyaw"));
		entity.m_146926_((float) entity.getPersistentData().m_128459_("rotationlockpitch"));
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
