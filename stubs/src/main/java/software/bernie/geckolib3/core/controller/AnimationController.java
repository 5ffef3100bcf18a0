// Stand-in (stubs/) for the host's software.bernie.geckolib3.core.controller.AnimationController: plain, only what the mod calls.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/** Asks its predicate for the animation each frame; plays nothing, keeps what was asked. */
public class AnimationController<T extends IAnimatable> {
	private final String name;
	private final IAnimationPredicate<T> predicate;
	private AnimationBuilder current;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
		this.name = name;
		this.predicate = predicate;
	}

	public void setAnimation(AnimationBuilder builder) {
		current = builder;
	}

	public void markNeedsReload() {
	}

	public String getName() {
		return name;
	}

	/** The animation now asked for, as "name LOOP_TYPE", or null when stopped. */
	public String getCurrentAnimation() {
		return current == null ? null : current.toString();
	}

	public void process() {
		if (predicate.test(new AnimationEvent<>(this)) == PlayState.STOP)
			current = null;
	}

	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
