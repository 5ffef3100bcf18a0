// Stand-in (stubs/) for the host's net.minecraft.world.Container: plain, only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int m_6643_();

	ItemStack m_8020_(int slot);

	void m_6596_();
}
