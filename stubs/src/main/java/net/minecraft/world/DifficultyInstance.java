// Stand-in (stubs/) for the host's net.minecraft.world.DifficultyInstance: plain, only what the mod calls.
package net.minecraft.world;

public class DifficultyInstance {
}
