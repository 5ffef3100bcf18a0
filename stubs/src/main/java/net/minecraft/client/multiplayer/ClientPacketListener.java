// Stand-in (stubs/) for the host's net.minecraft.client.multiplayer.ClientPacketListener: plain, only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;

public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		return null;
	}
}
