// Stand-in (stubs/) for the host's net.minecraft.client.Minecraft: plain, only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;

/** The client: the stand-in has no client level, so no player is listed here. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final ClientPacketListener connection = new ClientPacketListener();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}
}
