/*
 * Sets up the mod at load and runs delayed server work. The constructor joins the Forge event bus,
 * so tick below is called, and hands each content registry to the mod event bus. queueServerWork
 * adds a runnable with a tick count, and tick counts every entry down at the end of each server
 * tick, running those that reach zero.
 */
package net.cydanex.headhuntermod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.cydanex.headhuntermod.init.HeadhunterModModEnchantments;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;
import net.cydanex.headhuntermod.init.HeadhunterModModItems;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;
import net.cydanex.headhuntermod.init.HeadhunterModModParticleTypes;
import net.cydanex.headhuntermod.init.HeadhunterModModSounds;
import net.cydanex.headhuntermod.init.HeadhunterModModTabs;

@Mod("headhunter_mod")
public class HeadhunterModMod {
	public static final String MODID = "headhunter_mod";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides accept each other only when their version strings equal PROTOCOL_VERSION exactly,
	 * so changing it cuts off peers still on "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * One static queue is shared by every caller. Being concurrent, it lets entries be added from
	 * another thread, or by a running action, without breaking tick's iteration.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public HeadhunterModMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HeadhunterModModSounds.REGISTRY.register(bus);
		HeadhunterModModMobEffects.REGISTRY.register(bus);
		HeadhunterModModParticleTypes.REGISTRY.register(bus);
		HeadhunterModModEntities.REGISTRY.register(bus);
		HeadhunterModModTabs.load();
		HeadhunterModModItems.REGISTRY.register(bus);
		HeadhunterModModEnchantments.REGISTRY.register(bus);
	}

	/** Runs the action at the end of the server tick that many ticks from now. */
	public static void queueServerWork(int tick, Runnable action) {
		// Example: a count of 3 goes to 2, then 1, then 0, so the action runs at the end of the
		// third server tick. Only a count that lands exactly on 0 runs.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after every count is updated and before removal, so work queued
			// from inside an action is first counted on the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
