// Stand-in (stubs/) for the host's net.minecraft.world.item.SwordItem: plain, only what the mod calls.
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Properties properties) {
		super(properties);
	}
}
