// Stand-in (stubs/) for the host's net.minecraft.commands.Commands: plain, only what the mod calls.
package net.minecraft.commands;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import standin.HostLog;

/**
 * Records each command as issued. Of them the stand-in runs one form only, the turn in place
 * "execute as <uuid> at @s run tp @s ~ ~ ~ facing entity <uuid>": the first entity looks at the
 * second's feet, as the host's tp does from the feet anchor.
 */
public class Commands {
	private static final Pattern FACING = Pattern.compile("execute as (\\S+) at @s run tp @s ~ ~ ~ facing entity (\\S+)");

	public int m_230957_(CommandSourceStack source, String command) {
		HostLog.record("command by " + source.getTextName() + ": " + command);
		Matcher facing = FACING.matcher(command);
		if (facing.matches()) {
			Entity entity = source.m_81372_().m_8791_(UUID.fromString(facing.group(1))), target = source.m_81372_().m_8791_(UUID.fromString(facing.group(2)));
			if (entity == null || target == null)
				return 0;
			entity.m_7618_(EntityAnchorArgument.Anchor.FEET, target.m_20182_());
		}
		return 1;
	}
}
