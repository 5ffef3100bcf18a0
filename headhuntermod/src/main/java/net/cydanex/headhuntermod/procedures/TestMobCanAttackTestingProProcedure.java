/*
 * Deals 1 damage to sourceentity through an EntityDamageSource named "mob" that is attributed to
 * entity. If sourceentity is a LivingEntity whose m_21254_ check passes, it then sends "Attacked
 * once" to the server's players.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TestMobCanAttackTestingProProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		{
			Entity _ent = sourceentity;
			_ent.m_6469_(new EntityDamageSource("mob", entity), 1);
		}
		if (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_21254_()) {
			{
				// The message is sent only when m_5776_ is false and a server is present.
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Attacked once"), false);
			}
		}
	}
}
