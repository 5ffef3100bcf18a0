/*
 * Checks the mod's registrations and its tick-delayed work queue on the fresh host that ModTest
 * builds. One test reflects over six init classes and requires each public RegistryObject field to
 * be the very object its registry holds under its id. The other queues a task and pins the tick it
 * runs on.
 */
package net.cydanex.headhuntermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import net.cydanex.headhuntermod.init.*;

class HeadhunterModModTest extends ModTest {
	@Test
	void everyRegistryEntryResolvesById() throws Exception {
		Map<Class<?>, IForgeRegistry<?>> registries = Map.of(HeadhunterModModSounds.class, ForgeRegistries.SOUND_EVENTS, HeadhunterModModMobEffects.class, ForgeRegistries.MOB_EFFECTS,
				HeadhunterModModParticleTypes.class, ForgeRegistries.PARTICLE_TYPES, HeadhunterModModEntities.class, ForgeRegistries.ENTITY_TYPES, HeadhunterModModItems.class,
				ForgeRegistries.ITEMS, HeadhunterModModEnchantments.class, ForgeRegistries.ENCHANTMENTS);
		int entries = 0;
		for (Map.Entry<Class<?>, IForgeRegistry<?>> registry : registries.entrySet())
			for (Field field : registry.getKey().getFields())
				if (field.get(null) instanceof RegistryObject<?> entry) {
					// The entry must be the same instance, not just an equal one; the id is the
					// failure message, so a broken entry is named.
					assertSame(entry.get(), registry.getValue().getValue(entry.getId()), entry.getId().toString());
					entries++;
				}
		// The total of RegistryObject fields across the six classes is 104, so registering or
		// removing an entry means changing this sum.
		assertEquals(60 + 8 + 16 + 13 + 6 + 1, entries);
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:doubleslashsound")));
		assertSame(HeadhunterModModItems.HH_VANILLA_DIFFICULTY.get(), HeadhunterModModTabs.TAB_HEADHUNTER_CREATIVE_TAB.m_6976_().m_41720_());
	}

	@Test
	void queuedServerWorkRunsOnItsTick() {
		AtomicInteger ran = new AtomicInteger();
		HeadhunterModMod.queueServerWork(2, ran::incrementAndGet);
		host.tick(1);
		assertEquals(0, ran.get());
		host.tick(1);
		// Queued with 2, the task runs on the second tick, not the first.
		assertEquals(1, ran.get());
		host.tick(3);
		assertEquals(1, ran.get());
	}
}
