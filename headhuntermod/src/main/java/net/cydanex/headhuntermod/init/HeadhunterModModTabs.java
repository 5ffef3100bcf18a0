/*
 * Holds one creative tab built by load(), which enables the search bar and returns a fresh
 * HH_VANILLA_DIFFICULTY stack from m_6976_; the field stays null until load() runs.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class HeadhunterModModTabs {
	public static CreativeModeTab TAB_HEADHUNTER_CREATIVE_TAB;

	public static void load() {
		TAB_HEADHUNTER_CREATIVE_TAB = new CreativeModeTab("tabheadhunter_creative_tab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(HeadhunterModModItems.HH_VANILLA_DIFFICULTY.get());
			}

			@Override
			public boolean hasSearchBar() {
				return true;
			}
		}.m_40779_("item_search.png");
	}
}
