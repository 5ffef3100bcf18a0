// Stand-in (stubs/) for the host's net.minecraft.client.renderer.texture.TextureAtlasSprite: plain, only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite named by its texture; the stand-in loads no atlas. */
public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name.toString();
	}
}
