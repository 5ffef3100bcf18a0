// Stand-in (stubs/) for the host's net.minecraft.client.renderer.MultiBufferSource: plain, only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);
}
