// Stand-in (stubs/) for the host's net.minecraft.client.model.geom.ModelPart: plain, only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import standin.HostLog;

/** A baked part: its cubes at its pose, and its named children. Rendering records each part drawn. */
public class ModelPart {
	private final PartPose pose;
	private final List<String> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(PartPose pose, List<String> cubes, Map<String, ModelPart> children) {
		this.pose = pose;
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		HostLog.record("render part " + cubes + " at " + pose + " as " + buffer);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
