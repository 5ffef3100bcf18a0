// Stand-in (stubs/) for the host's com.mojang.blaze3d.vertex.VertexConsumer: plain, only what the mod calls.
package com.mojang.blaze3d.vertex;

/** Where a render type's vertices go; the stand-in writes none. */
public interface VertexConsumer {
}
