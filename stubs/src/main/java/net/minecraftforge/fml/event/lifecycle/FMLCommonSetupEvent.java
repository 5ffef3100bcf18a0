// Stand-in (stubs/) for the host's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: plain, only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
