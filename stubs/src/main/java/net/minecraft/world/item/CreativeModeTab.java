// Stand-in (stubs/) for the host's net.minecraft.world.item.CreativeModeTab: plain, only what the mod calls.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
	public CreativeModeTab(String label) {
	}

	public abstract ItemStack m_6976_();

	public boolean hasSearchBar() {
		return false;
	}

	public CreativeModeTab m_40779_(String suffix) {
		return this;
	}
}
