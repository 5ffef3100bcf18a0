// Stand-in (stubs/) for the host's net.minecraft.commands.CommandSource: plain, only what the mod calls.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
