// Stand-in (stubs/) for the host's software.bernie.geckolib3.core.PlayState: plain, only what the mod calls.
package software.bernie.geckolib3.core;

public enum PlayState {
	CONTINUE, STOP
}
