/*
 * Defines an item in the Headhunter creative tab that spawns one projectile per use and reports
 * success with the held stack.
 */
package net.cydanex.headhuntermod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.entity.TestrangeEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;
import net.cydanex.headhuntermod.init.HeadhunterModModTabs;

/** Fires a TestrangeEntity from the user's eyes along its look. */
public class TestrangeItem extends Item {
	public TestrangeItem() {
		super(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The projectile is only made when m_5776_() is false, so a call on the other side spawns
		// nothing but still returns the same result.
		if (!world.m_5776_()) {
			TestrangeEntity projectile = new TestrangeEntity(HeadhunterModModEntities.TESTRANGE.get(), world);
			projectile.m_146884_(entity.m_20299_(1));
			// The motion is set to m_20154_() exactly as given, with no speed factor applied.
			projectile.m_20256_(entity.m_20154_());
			world.m_7967_(projectile);
		}
		return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
	}
}
