// Stand-in (stubs/) for the host's net.minecraft.core.Direction: plain, only what the mod calls.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
