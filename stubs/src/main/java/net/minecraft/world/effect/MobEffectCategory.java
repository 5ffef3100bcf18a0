// Stand-in (stubs/) for the host's net.minecraft.world.effect.MobEffectCategory: plain, only what the mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
