// Stand-in (stubs/) for the host's net.minecraft.world.inventory.InventoryMenu: plain, only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 2x2 crafting grid, empty in the stand-in. */
public class InventoryMenu {
	private final Container craftSlots = new Container() {
		@Override
		public int m_6643_() {
			return 4;
		}

		@Override
		public ItemStack m_8020_(int slot) {
			return ItemStack.f_41583_;
		}

		@Override
		public void m_6596_() {
		}
	};

	public Container m_39730_() {
		return craftSlots;
	}
}
