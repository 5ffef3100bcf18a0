package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.TestrangeItemtickproProcedure;

/** The Testrange item's projectile. */
public class TestrangeEntity extends Entity {
	public TestrangeEntity(EntityType<TestrangeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		TestrangeItemtickproProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
