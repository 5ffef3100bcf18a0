// Stand-in (stubs/) for the host's net.minecraftforge.eventbus.api.Event: plain, only what the mod calls.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
