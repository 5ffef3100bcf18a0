// Stand-in (stubs/) for the host's net.minecraft.commands.CommandSourceStack: plain, only what the mod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerLevel level;
	private final String textName;

	/**
	 * Keeps only the level and text name; the host's stack keeps every argument.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.level = level;
		this.textName = textName;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public String getTextName() {
		return textName;
	}
}
