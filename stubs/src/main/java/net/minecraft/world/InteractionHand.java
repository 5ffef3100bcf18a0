// Stand-in (stubs/) for the host's net.minecraft.world.InteractionHand: plain, only what the mod calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
