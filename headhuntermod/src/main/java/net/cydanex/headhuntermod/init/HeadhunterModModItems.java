/*
 * Registers six items in an item DeferredRegister under headhunter_mod. Two come from their own
 * classes, HHInsigniaItemDropItem and TestrangeItem. The four difficulty entries are plain Item
 * objects whose only setting is HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB, passed through
 * m_41491_.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cydanex.headhuntermod.item.HHInsigniaItemDropItem;
import net.cydanex.headhuntermod.item.TestrangeItem;

public class HeadhunterModModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "headhunter_mod");
	public static final RegistryObject<Item> HH_INSIGNIA_ITEM_DROP = REGISTRY.register("hh_insignia_item_drop", () -> new HHInsigniaItemDropItem());
	/**
	 * The tab field is read inside the supplier, so it has to be set up before items are
	 * registered.
	 */
	public static final RegistryObject<Item> HH_VANILLA_DIFFICULTY = REGISTRY.register("hh_vanilla_difficulty", () -> new Item(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB)));
	public static final RegistryObject<Item> HH_HARD_DIFFICULTY = REGISTRY.register("hh_hard_difficulty", () -> new Item(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB)));
	public static final RegistryObject<Item> HHV_HARD_DIFFICULTY = REGISTRY.register("hhv_hard_difficulty", () -> new Item(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB)));
	public static final RegistryObject<Item> HH_TRUE_DIFFICULTY = REGISTRY.register("hh_true_difficulty", () -> new Item(new Item.Properties().m_41491_(HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB)));
	/**
	 * Shares the name testrange with the TESTRANGE entity type without conflict, because items and
	 * entity types are kept in separate registries.
	 */
	public static final RegistryObject<Item> TESTRANGE = REGISTRY.register("testrange", () -> new TestrangeItem());
}
