/*
 * Holds the enchantment DeferredRegister for headhunter_mod with one entry,
 * hunters_brand_enchantment. Its supplier builds the HuntersBrandEnchantment only when the
 * register runs, which needs REGISTRY attached to the mod event bus.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cydanex.headhuntermod.enchantment.HuntersBrandEnchantment;

public class HeadhunterModModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "headhunter_mod");
	public static final RegistryObject<Enchantment> HUNTERS_BRAND_ENCHANTMENT = REGISTRY.register("hunters_brand_enchantment", () -> new HuntersBrandEnchantment());
}
