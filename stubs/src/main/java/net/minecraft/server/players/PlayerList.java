// Stand-in (stubs/) for the host's net.minecraft.server.players.PlayerList: plain, only what the mod calls.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import standin.HostLog;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public void m_240416_(Component message, boolean overlay) {
		HostLog.record("broadcast: " + message.getString());
	}
}
