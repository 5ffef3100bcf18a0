/*
 * A Mob with the unchanged Mob.m_21552_() attributes that, after each Mob m_6075_ step, passes its
 * level and itself to LaserBeamProProcedure; it is drawn with Modellaserbeammodel and the
 * laserbeam texture.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.LaserBeamProProcedure;

public class LaserBeamEntity extends Mob {
	public LaserBeamEntity(EntityType<LaserBeamEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		LaserBeamProProcedure.execute(this.f_19853_, this);
	}
}
