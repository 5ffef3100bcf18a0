/*
 * Registers an item in the Headhunter creative tab whose use runs
 * HHInsigniaItemRightClickproProcedure on the user and leaves the vanilla use result in place.
 */
package net.cydanex.headhuntermod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cydanex.headhuntermod.init.HeadhunterModModTabs;
import net.cydanex.headhuntermod.procedures.HHInsigniaItemRightClickproProcedure;

public class HHInsigniaItemDropItem extends Item {
	public HHInsigniaItemDropItem() {
		super(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is taken first and returned unchanged. The procedure is called with no
		// side check, so it runs on every m_7203_ call.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		HHInsigniaItemRightClickproProcedure.execute(entity);
		return ar;
	}
}
