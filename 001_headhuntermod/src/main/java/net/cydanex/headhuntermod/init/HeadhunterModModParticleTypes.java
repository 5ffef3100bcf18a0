package net.cydanex.headhuntermod.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeadhunterModModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "headhunter_mod");
    /**
     * The true flag makes the client skip its distance and particle-setting limits, so these
     * particles still appear when the player has reduced particles.
     */
    public static final RegistryObject<SimpleParticleType> TEST_PARTICLE_2 = REGISTRY.register("test_particle_2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TEST_PARTICLE = REGISTRY.register("test_particle", () -> new SimpleParticleType(true));
}
