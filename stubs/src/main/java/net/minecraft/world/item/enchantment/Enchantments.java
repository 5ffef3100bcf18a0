// Stand-in (stubs/) for the host's net.minecraft.world.item.enchantment.Enchantments: plain, only what the mod calls.
package net.minecraft.world.item.enchantment;

/** The vanilla enchantments the mod names, plain. */
public class Enchantments {
	public static final Enchantment f_44952_ = vanilla(), f_44962_ = vanilla(), f_44965_ = vanilla(), f_44969_ = vanilla(),
			f_44977_ = vanilla(), f_44986_ = vanilla(), f_44988_ = vanilla();

	private static Enchantment vanilla() {
		return new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, new net.minecraft.world.entity.EquipmentSlot[0]) {
		};
	}
}
