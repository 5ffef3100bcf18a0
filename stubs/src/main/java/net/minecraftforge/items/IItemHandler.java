// Stand-in (stubs/) for the host's net.minecraftforge.items.IItemHandler: plain, only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
