// Stand-in (stubs/) for the host's net.minecraft.world.phys.Vec2: plain, only what the mod calls.
package net.minecraft.world.phys;

public class Vec2 {
	public final float f_82470_;
	public final float f_82471_;

	public Vec2(float x, float y) {
		this.f_82470_ = x;
		this.f_82471_ = y;
	}
}
