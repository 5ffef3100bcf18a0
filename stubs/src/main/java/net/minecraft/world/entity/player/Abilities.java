// Stand-in (stubs/) for the host's net.minecraft.world.entity.player.Abilities: plain, only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35937_;
}
