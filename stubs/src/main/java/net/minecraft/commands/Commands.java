// Stand-in (stubs/) for the host's net.minecraft.commands.Commands: plain, only what the mod calls.
package net.minecraft.commands;

import standin.HostLog;

/** Records each command as issued; the stand-in runs none. */
public class Commands {
	public int m_230957_(CommandSourceStack source, String command) {
		HostLog.record("command by " + source.getTextName() + ": " + command);
		return 1;
	}
}
