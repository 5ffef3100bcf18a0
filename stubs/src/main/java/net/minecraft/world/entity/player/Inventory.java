// Stand-in (stubs/) for the host's net.minecraft.world.entity.player.Inventory: plain, only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot < 36 ? f_35974_.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(0);
	}

	@Override
	public void m_6596_() {
	}

	/** clearOrCountMatchingItems: takes up to max matching items (all for a negative max), from here and the container. */
	public int m_36022_(Predicate<ItemStack> filter, int max, Container craft) {
		int taken = 0;
		for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_)) {
			for (ItemStack stack : part) {
				// A max of 0 returns 0 at once, while the game counts the matching items without
				// removing any; the cursor's carried item is not checked either.
				if (max >= 0 && taken >= max)
					return taken;
				if (!stack.m_41619_() && filter.test(stack)) {
					int n = max < 0 ? stack.m_41613_() : Math.min(max - taken, stack.m_41613_());
					stack.m_41774_(n);
					taken += n;
				}
			}
		}
		for (int i = 0; i < craft.m_6643_() && (max < 0 || taken < max); i++) {
			ItemStack stack = craft.m_8020_(i);
			if (!stack.m_41619_() && filter.test(stack)) {
				int n = max < 0 ? stack.m_41613_() : Math.min(max - taken, stack.m_41613_());
				stack.m_41774_(n);
				taken += n;
			}
		}
		return taken;
	}
}
