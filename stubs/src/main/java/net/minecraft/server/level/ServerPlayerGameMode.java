// Stand-in (stubs/) for the host's net.minecraft.server.level.ServerPlayerGameMode: plain, only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType gameType = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameType;
	}

	void set(GameType gameType) {
		this.gameType = gameType;
	}
}
