// Stand-in (stubs/) for the host's software.bernie.geckolib3.core.builder.AnimationBuilder: plain, only what the mod calls.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<String> animations = new ArrayList<>();

	public AnimationBuilder addAnimation(String name, ILoopType loopType) {
		animations.add(name + " " + loopType);
		return this;
	}

	@Override
	public String toString() {
		return String.join(", ", animations);
	}
}
