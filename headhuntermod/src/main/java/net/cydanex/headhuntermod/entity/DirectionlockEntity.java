package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** Rides the HeadHunter while it holds a counter or a jump smash. */
public class DirectionlockEntity extends Mob {
	public DirectionlockEntity(EntityType<DirectionlockEntity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
