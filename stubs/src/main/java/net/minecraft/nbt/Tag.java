// Stand-in (stubs/) for the host's net.minecraft.nbt.Tag: plain, only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
}
