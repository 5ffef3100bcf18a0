/*
 * Registers the mod's status effects as deferred Forge registry entries under the headhunter_mod
 * namespace. Each supplier builds its effect only when the mob-effect registration event fires.
 * After that, the matching RegistryObject field resolves to that instance.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cydanex.headhuntermod.potion.HHDamageAdaptationeffectMobEffect;
import net.cydanex.headhuntermod.potion.HHImpendingDoomEffectMobEffect;
import net.cydanex.headhuntermod.potion.HHInitiateImpendingDoomMobEffect;
import net.cydanex.headhuntermod.potion.HuntersMarkMobEffect;
import net.cydanex.headhuntermod.potion.PositionlockMobEffect;
import net.cydanex.headhuntermod.potion.RotationlockMobEffect;
import net.cydanex.headhuntermod.potion.ShadowDrainEffectMobEffect;
import net.cydanex.headhuntermod.potion.VulrenabilityMobEffect;

public class HeadhunterModModMobEffects {
    /**
     * Entries are created only once this register is attached to the mod event bus, and calling
     * get() on any field below before registration has run throws.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "headhunter_mod");
    /**
     * Each id becomes the path of the registry name, so "positionlock" yields
     * headhunter_mod:positionlock. Ids must be unique within this register and use lowercase path
     * characters.
     */
    public static final RegistryObject<MobEffect> POSITIONLOCK = REGISTRY.register("positionlock", () -> new PositionlockMobEffect());
    public static final RegistryObject<MobEffect> ROTATIONLOCK = REGISTRY.register("rotationlock", () -> new RotationlockMobEffect());
    public static final RegistryObject<MobEffect> VULRENABILITY = REGISTRY.register("vulrenability", () -> new VulrenabilityMobEffect());
    public static final RegistryObject<MobEffect> HH_DAMAGE_ADAPTATIONEFFECT = REGISTRY.register("hh_damage_adaptationeffect", () -> new HHDamageAdaptationeffectMobEffect());
    public static final RegistryObject<MobEffect> HH_IMPENDING_DOOM_EFFECT = REGISTRY.register("hh_impending_doom_effect", () -> new HHImpendingDoomEffectMobEffect());
    public static final RegistryObject<MobEffect> HH_INITIATE_IMPENDING_DOOM = REGISTRY.register("hh_initiate_impending_doom", () -> new HHInitiateImpendingDoomMobEffect());
    public static final RegistryObject<MobEffect> HUNTERS_MARK = REGISTRY.register("hunters_mark", () -> new HuntersMarkMobEffect());
    /**
     * The registry keeps the one instance each supplier returns, so other code should use these
     * fields' get() rather than constructing new effect objects.
     */
    public static final RegistryObject<MobEffect> SHADOW_DRAIN_EFFECT = REGISTRY.register("shadow_drain_effect", () -> new ShadowDrainEffectMobEffect());
}
