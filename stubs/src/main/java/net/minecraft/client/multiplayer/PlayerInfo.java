// Stand-in (stubs/) for the host's net.minecraft.client.multiplayer.PlayerInfo: plain, only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	public GameType m_105325_() {
		return GameType.SURVIVAL;
	}
}
