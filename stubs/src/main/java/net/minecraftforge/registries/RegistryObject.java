// Stand-in (stubs/) for the host's net.minecraftforge.registries.RegistryObject: plain, only what the mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	T value;

	/**
	 * Filled only when DeferredRegister's pending entry runs, never by a registry lookup as
	 * Forge's is.
	 */
	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	public RegistryObject(ResourceLocation id, T value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + id);
		return value;
	}

	public ResourceLocation getId() {
		return id;
	}
}
