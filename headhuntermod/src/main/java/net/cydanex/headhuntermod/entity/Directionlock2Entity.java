/*
 * A mob with no behaviour of its own: it adds no goals or tick logic, takes base mob attributes
 * unchanged, and calls m_20242_ with true when built.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** The laser beam's aim helper. */
public class Directionlock2Entity extends Mob {
	public Directionlock2Entity(EntityType<Directionlock2Entity> type, Level world) {
		super(type, world);
		m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
