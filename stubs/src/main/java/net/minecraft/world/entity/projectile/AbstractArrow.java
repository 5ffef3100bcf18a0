// Stand-in (stubs/) for the host's net.minecraft.world.entity.projectile.AbstractArrow: plain, only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Flies by its motion, slowed 1 % a tick and pulled down 0.05 unless noGravity; stuck once it meets the ground. It hits no entity. */
public abstract class AbstractArrow extends Entity {
	private boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/** getPickupItem: what a player picks up from it. */
	protected abstract ItemStack m_7941_();

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (inGround || m_20202_() != null)
			return;
		move(m_20184_());
		inGround = m_20096_();
		Vec3 motion = inGround ? Vec3.f_82478_ : m_20184_().m_82490_(0.99);
		m_20256_(m_20068_() || inGround ? motion : new Vec3(motion.f_82479_, motion.f_82480_ - 0.05, motion.f_82481_));
	}
}
