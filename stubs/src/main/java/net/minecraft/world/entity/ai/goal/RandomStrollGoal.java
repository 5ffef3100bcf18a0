// Stand-in (stubs/) for the host's net.minecraft.world.entity.ai.goal.RandomStrollGoal: plain, only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Without pathfinding: runs while the mob has no target. */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
	}

	@Override
	public boolean m_8036_() {
		return mob.m_5448_() == null;
	}
}
