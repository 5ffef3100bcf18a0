// Stand-in (stubs/) for the host's net.minecraft.world.level.GameType: plain, only what the mod calls.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
