// Stand-in (stubs/) for the host's net.minecraftforge.items.wrapper.PlayerInvWrapper: plain, only what the mod calls.
package net.minecraftforge.items.wrapper;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Slots 0-35 the main inventory, 36-39 the armour, 40 the off hand. */
public class PlayerInvWrapper implements IItemHandlerModifiable {
	private final Inventory inventory;

	public PlayerInvWrapper(Inventory inventory) {
		this.inventory = inventory;
	}

	private List<ItemStack> part(int slot) {
		return slot < 36 ? inventory.f_35974_ : slot < 40 ? inventory.f_35975_ : inventory.f_35976_;
	}

	private static int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int getSlots() {
		return 41;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return part(slot).get(index(slot));
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		part(slot).set(index(slot), stack);
	}
}
