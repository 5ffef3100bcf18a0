package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SilentpistolshootProcedure {
	/**
	 * PistolShootProcedure's shot without the firing sound, and with the quiet deflect sound.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		PistolShootProcedure.shoot(world, entity, "silentpistolbounceoffshieldsound");
	}
}
