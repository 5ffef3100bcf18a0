/*
 * An AbstractArrow whose m_8119_ runs the arrow step first and then passes the level, the values
 * of m_20185_, m_20186_ and m_20189_, and itself to TestrangeItemtickproProcedure; m_7941_ always
 * returns ItemStack.f_41583_.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.procedures.TestrangeItemtickproProcedure;

/** The Testrange item's projectile. */
public class TestrangeEntity extends AbstractArrow {
	public TestrangeEntity(EntityType<? extends TestrangeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		TestrangeItemtickproProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
