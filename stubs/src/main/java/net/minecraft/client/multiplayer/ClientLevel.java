// Stand-in (stubs/) for the host's net.minecraft.client.multiplayer.ClientLevel: plain, only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** The client's level: client side, no server behind it. */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}
}
