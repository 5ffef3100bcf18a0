package net.cydanex.headhuntermod.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cydanex.headhuntermod.client.particle.TestParticle2Particle;
import net.cydanex.headhuntermod.client.particle.TestParticleParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeadhunterModModParticles {
    /**
     * Both types are already registered by the time this client event fires, so get() is valid
     * here. A type with no provider has nothing to create on the client and never shows.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.register(HeadhunterModModParticleTypes.TEST_PARTICLE_2.get(), TestParticle2Particle::provider);
        event.register(HeadhunterModModParticleTypes.TEST_PARTICLE.get(), TestParticleParticle::provider);
    }
}
