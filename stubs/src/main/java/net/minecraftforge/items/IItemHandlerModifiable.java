// Stand-in (stubs/) for the host's net.minecraftforge.items.IItemHandlerModifiable: plain, only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}
