// Stand-in (stubs/) for the host's net.minecraft.world.level.ServerLevelAccessor: plain, only what the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
