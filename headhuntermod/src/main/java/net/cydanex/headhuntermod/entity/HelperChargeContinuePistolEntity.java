/*
 * A Mob that keeps the attribute builder from Mob.m_21552_() unchanged and adds one behaviour:
 * whenever m_6075_ runs, it finishes the Mob version first and then hands its level and itself to
 * HelperchargecontinuepistoldespawnproProcedure.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.HelperchargecontinuepistoldespawnproProcedure;

public class HelperChargeContinuePistolEntity extends Mob {
	public HelperChargeContinuePistolEntity(EntityType<HelperChargeContinuePistolEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		HelperchargecontinuepistoldespawnproProcedure.execute(this.f_19853_, this);
	}
}
