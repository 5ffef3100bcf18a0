// Stand-in (stubs/) for the host's net.minecraft.server.level.ServerPlayer: plain, only what the mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(ServerLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** setGameMode, with the abilities that go with it. */
	public boolean m_143403_(GameType gameType) {
		f_8941_.set(gameType);
		m_150110_().f_35937_ = gameType == GameType.CREATIVE;
		m_150110_().f_35934_ = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		return true;
	}
}
