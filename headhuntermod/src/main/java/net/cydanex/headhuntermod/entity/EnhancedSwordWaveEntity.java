/*
 * A mob whose behaviour lives in EnhancedSwordWaveTickProProcedure. It takes base mob attributes,
 * calls m_20242_ with true when built, and drives the procedure from its tick override.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.EnhancedSwordWaveTickProProcedure;

public class EnhancedSwordWaveEntity extends Mob {
	public EnhancedSwordWaveEntity(EntityType<EnhancedSwordWaveEntity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the inherited tick on every call, with the coordinates read at that moment.
		EnhancedSwordWaveTickProProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
