// Stand-in (stubs/) for the host's net.minecraft.world.entity.MobSpawnType: plain, only what the mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, SPAWN_EGG, COMMAND, MOB_SUMMONED
}
