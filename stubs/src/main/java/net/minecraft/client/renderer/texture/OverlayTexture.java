// Stand-in (stubs/) for the host's net.minecraft.client.renderer.texture.OverlayTexture: plain, only what the mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** No overlay: u 0 (no white flash), v 10 (no red hurt tint). */
	public static final int f_118083_ = 10 << 16;
}
