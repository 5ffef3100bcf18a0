/*
 * Declares the mod's particle types as deferred entries in one register under the headhunter_mod
 * namespace, each a SimpleParticleType that carries no extra data when spawned. No type object
 * exists until REGISTRY fires and runs the suppliers, one per entry, so REGISTRY has to be
 * attached to the mod event bus before registration happens, and calling get() on a field before
 * then fails.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeadhunterModModParticleTypes {
    /**
     * The namespace joins each name, so the last field becomes headhunter_mod:stagger_blast; every
     * name must be unique within this register, and a repeated name throws when it is registered.
     */
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "headhunter_mod");
    /**
     * The true flag makes the client skip its distance and particle-setting limits, so these
     * particles still appear when the player has reduced particles.
     */
    public static final RegistryObject<SimpleParticleType> TEST_PARTICLE_2 = REGISTRY.register("test_particle_2", () -> new SimpleParticleType(true));
    /**
     * Entries are keyed by name, not by field order, so reordering these lines changes nothing,
     * while renaming a string changes the ID that spawn calls and client particle definitions look
     * up.
     */
    public static final RegistryObject<SimpleParticleType> TEST_PARTICLE = REGISTRY.register("test_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SWORDWAVEPART_1 = REGISTRY.register("swordwavepart_1", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SWORDWAVEPART_2 = REGISTRY.register("swordwavepart_2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SHADOW_GRAB_BEAM_PARTICLE = REGISTRY.register("shadow_grab_beam_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PARTICLE_POWER_ABSORB = REGISTRY.register("particle_power_absorb", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PARTICLE_BALL_POWER = REGISTRY.register("particle_ball_power", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OPPO_PARTICLE_BALL_POWER = REGISTRY.register("oppo_particle_ball_power", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> AWAKEN_PARTICLE = REGISTRY.register("awaken_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> AWAKEN_RELEASE_PARTICLE = REGISTRY.register("awaken_release_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> AWAKEN_RELEASE_2_PARTICLE = REGISTRY.register("awaken_release_2_particle", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> STAGGER_BALL = REGISTRY.register("stagger_ball", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OPPO_STAGGER_BALL = REGISTRY.register("oppo_stagger_ball", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> STAGGER_BALL_2 = REGISTRY.register("stagger_ball_2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> OPPO_STAGGER_BALL_2 = REGISTRY.register("oppo_stagger_ball_2", () -> new SimpleParticleType(true));
    /**
     * SimpleParticleType is both the type and its own particle options, so this single registered
     * instance can be passed directly to every spawn call for this particle.
     */
    public static final RegistryObject<SimpleParticleType> STAGGER_BLAST = REGISTRY.register("stagger_blast", () -> new SimpleParticleType(true));
}
