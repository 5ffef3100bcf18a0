// Stand-in (stubs/) for the host's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: plain, only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Without pathfinding: runs while the mob has a living target; each tick it turns the mob to the
 * target and moves it straight there at its movement speed times the speed modifier, stopping at
 * attack reach (no path, no swing).
 */
public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followWithoutSight) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		mob.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20299_(1));
		mob.m_5618_(mob.m_146908_());
		Vec3 gap = target.m_20182_().m_82546_(mob.m_20182_());
		Vec3 flat = new Vec3(gap.f_82479_, 0, gap.f_82481_);
		double reach = Math.sqrt(mob.m_20205_() * 2 * mob.m_20205_() * 2 + target.m_20205_());
		double step = Math.min(mob.m_21133_(Attributes.f_22279_) * speedModifier, flat.m_82553_() - reach);
		if (step > 0)
			mob.m_146884_(mob.m_20182_().m_82549_(flat.m_82541_().m_82490_(step)));
	}
}
