/*
 * Maps the entity's headhuntercurrentmove to an animation name. Each of the four counter moves
 * gives "animation.model." plus the move name, any other move gives "empty", and a null entity
 * gives an empty string.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class HHanimationproProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// On every call where m_5776_ is false and a server exists, a fixed "animationpro
		// triggered" message is sent through that server.
		if (!world.m_5776_() && world.m_7654_() != null)
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_("animationpro triggered"), false);
		if (("counterstance").equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
			return "animation.model.counterstance";
		} else if (("counterfail").equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
			return "animation.model.counterfail";
		} else if (("counterhold").equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
			return "animation.model.counterhold";
		} else if (("counterattack").equals(entity.getPersistentData().m_128461_("headhuntercurrentmove"))) {
			return "animation.model.counterattack";
		}
		return "empty";
	}
}
