/*
 * A Mob with no behaviour of its own beyond the Mob.m_21552_() attributes;
 * HeadhunterModModEntities registers it as helper_slam_explosion and the renderer setup draws it
 * with NoopRenderer.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** Marks where a slam's aftershock goes off. */
public class HelperSlamExplosionEntity extends Mob {
	public HelperSlamExplosionEntity(EntityType<HelperSlamExplosionEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
