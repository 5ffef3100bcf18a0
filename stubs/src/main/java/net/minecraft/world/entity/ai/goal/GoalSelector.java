// Stand-in (stubs/) for the host's net.minecraft.world.entity.ai.goal.GoalSelector: plain, only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/** Each tick: a running goal that may not go on stops, an idle goal whose canUse holds starts; running goals tick. */
public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();
	private final Set<Goal> running = new LinkedHashSet<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(goal);
	}

	public void m_25373_() {
		for (Goal goal : goals) {
			if (running.contains(goal)) {
				if (!goal.m_8045_()) {
					goal.m_8041_();
					running.remove(goal);
				}
			} else if (goal.m_8036_()) {
				goal.m_8056_();
				running.add(goal);
			}
		}
		running.forEach(Goal::m_8037_);
	}

	public Stream<Goal> m_25386_() {
		return running.stream();
	}
}
