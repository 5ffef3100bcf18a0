// Stand-in (stubs/) for the host's net.minecraft.client.particle.TextureSheetParticle: plain, only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A particle drawn with one sprite of its sprite set. */
public abstract class TextureSheetParticle extends Particle {
	private TextureAtlasSprite sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		super(level, x, y, z, xd, yd, zd);
	}

	public void m_108335_(SpriteSet spriteSet) {
		this.sprite = spriteSet.m_213979_(random);
	}

	@Override
	public String toString() {
		return super.toString() + " sprite " + sprite;
	}
}
