// Stand-in (stubs/) for the host's net.minecraft.world.item.Items: plain, only what the mod calls.
package net.minecraft.world.item;

/** The vanilla items the mod names: swords, axes and the shield keep their kind. */
public class Items {
	public static final Item f_41852_ = plain();
	public static final Item f_42383_ = new SwordItem(new Item.Properties());
	public static final Item f_42386_ = new AxeItem(new Item.Properties());
	public static final Item f_42740_ = new ShieldItem(new Item.Properties());
	public static final Item f_42407_ = plain(), f_42408_ = plain(), f_42411_ = plain(), f_42412_ = plain(), f_42437_ = plain(),
			f_42455_ = plain(), f_42462_ = plain(), f_42463_ = plain(), f_42468_ = plain(), f_42469_ = plain(), f_42470_ = plain(),
			f_42471_ = plain(), f_42480_ = plain(), f_42481_ = plain(), f_42482_ = plain(), f_42483_ = plain(), f_42517_ = plain(),
			f_42584_ = plain(), f_42677_ = plain(), f_42683_ = plain();

	private static Item plain() {
		return new Item(new Item.Properties());
	}
}
