/*
 * A Mob with the unchanged attributes of Mob.m_21552_() whose m_6075_ override runs the Mob
 * version first, then passes the level, the values of m_20185_, m_20186_ and m_20189_, and the
 * entity itself to Helperpistolspecialmove1proProcedure.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.Helperpistolspecialmove1proProcedure;

public class HelperPistolSpecialMove1Entity extends Mob {
	public HelperPistolSpecialMove1Entity(EntityType<HelperPistolSpecialMove1Entity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Helperpistolspecialmove1proProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
