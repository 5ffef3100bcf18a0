// Stand-in (stubs/) for the host's net.minecraftforge.network.simple.SimpleChannel: plain, only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.PacketDistributor;

/** Keeps what it sent, for the client that the stand-in does not run. */
public class SimpleChannel {
	private final List<Object> sent = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
	}

	public void send(PacketDistributor.PacketTarget target, Object message) {
		sent.add(message);
	}

	public List<Object> sent() {
		return sent;
	}
}
