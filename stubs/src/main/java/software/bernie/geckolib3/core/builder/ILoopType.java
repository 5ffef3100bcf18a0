// Stand-in (stubs/) for the host's software.bernie.geckolib3.core.builder.ILoopType: plain, only what the mod calls.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
	enum EDefaultLoopTypes implements ILoopType {
		LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME
	}
}
