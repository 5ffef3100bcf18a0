// Stand-in (stubs/) for the host's net.minecraft.world.item.ShieldItem: plain, only what the mod calls.
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(Properties properties) {
		super(properties);
	}
}
