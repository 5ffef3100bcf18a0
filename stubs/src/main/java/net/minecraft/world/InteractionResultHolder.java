// Stand-in (stubs/) for the host's net.minecraft.world.InteractionResultHolder: plain, only what the mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final boolean consumed;

	private InteractionResultHolder(boolean consumed, T object) {
		this.consumed = consumed;
	}

	public static <T> InteractionResultHolder<T> m_19090_(T object) {
		return new InteractionResultHolder<>(true, object);
	}

	public static <T> InteractionResultHolder<T> m_19098_(T object) {
		return new InteractionResultHolder<>(false, object);
	}

	public boolean consumesAction() {
		return consumed;
	}
}
