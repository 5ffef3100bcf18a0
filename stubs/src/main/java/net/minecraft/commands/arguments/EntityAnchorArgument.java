// Stand-in (stubs/) for the host's net.minecraft.commands.arguments.EntityAnchorArgument: plain, only what the mod calls.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
