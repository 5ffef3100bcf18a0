// Stand-in (stubs/) for the host's net.minecraft.world.level.Explosion: plain, only what the mod calls.
package net.minecraft.world.level;

public class Explosion {
	public enum BlockInteraction {
		NONE, BREAK, DESTROY
	}
}
