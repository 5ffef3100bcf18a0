// Stand-in (stubs/) for the host's net.minecraft.server.players.PlayerList: plain, only what the mod calls.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import standin.HostLog;

public class PlayerList {
	public PlayerList(MinecraftServer server) {
	}

	public void m_240416_(Component message, boolean overlay) {
		HostLog.record("broadcast: " + message.getString());
	}
}
