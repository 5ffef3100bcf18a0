package net.cydanex.headhuntermod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each sound is registered under the same path as its event location, such as
 * headhunter_mod:kicksound. The path is written twice on every line, and both copies must change
 * together when renaming.
 */
public class HeadhunterModModSounds {
    /**
     * Suppliers run only when REGISTRY fires on the mod bus. Calling get() on any entry before
     * then throws instead of returning null.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "headhunter_mod");
    /**
     * The location names the sound the client resolves through the mod's sounds.json. An event
     * with no matching entry there plays nothing.
     */
    public static final RegistryObject<SoundEvent> DOUBLESLASHSOUND = REGISTRY.register("doubleslashsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "doubleslashsound")));
    public static final RegistryObject<SoundEvent> PISTOLSPECIALMOVE1SOUND = REGISTRY.register("pistolspecialmove1sound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "pistolspecialmove1sound")));
    public static final RegistryObject<SoundEvent> SUPERSHOTFIRINGSOUND = REGISTRY.register("supershotfiringsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "supershotfiringsound")));
    public static final RegistryObject<SoundEvent> SUPERSHOTEQUIPSOUND = REGISTRY.register("supershotequipsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "supershotequipsound")));
    public static final RegistryObject<SoundEvent> PISTOLSHOOTSOUND = REGISTRY.register("pistolshootsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "pistolshootsound")));
    public static final RegistryObject<SoundEvent> SPAWNNECKCRACKSOUND = REGISTRY.register("spawnneckcracksound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "spawnneckcracksound")));
    public static final RegistryObject<SoundEvent> COUNTERATTACKFOLLOWUPSOUND = REGISTRY.register("counterattackfollowupsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattackfollowupsound")));
    public static final RegistryObject<SoundEvent> COUNTERATTACKSOUND = REGISTRY.register("counterattacksound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattacksound")));
    /**
     * The six hurt sounds are separate events, and each needs its own sounds.json entry. Adding a
     * seventh takes both a new line here and a new asset entry.
     */
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND1 = REGISTRY.register("headhunterhurtsound1", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound1")));
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND2 = REGISTRY.register("headhunterhurtsound2", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound2")));
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND3 = REGISTRY.register("headhunterhurtsound3", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound3")));
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND4 = REGISTRY.register("headhunterhurtsound4", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound4")));
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND5 = REGISTRY.register("headhunterhurtsound5", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound5")));
    public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND6 = REGISTRY.register("headhunterhurtsound6", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound6")));
    public static final RegistryObject<SoundEvent> HEADHUNTERDEATHSOUND = REGISTRY.register("headhunterdeathsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterdeathsound")));
    public static final RegistryObject<SoundEvent> COUNTERATTACKLAUGH = REGISTRY.register("counterattacklaugh", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattacklaugh")));
    public static final RegistryObject<SoundEvent> SLAMSWORDLANDSOUND = REGISTRY.register("slamswordlandsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "slamswordlandsound")));
    public static final RegistryObject<SoundEvent> CHARGEFINISHERGROUNDCRACKSOUND = REGISTRY.register("chargefinishergroundcracksound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "chargefinishergroundcracksound")));
    public static final RegistryObject<SoundEvent> JUMPLANDINGSOUND = REGISTRY.register("jumplandingsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "jumplandingsound")));
    public static final RegistryObject<SoundEvent> JUMPSTARTSOUND = REGISTRY.register("jumpstartsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "jumpstartsound")));
    public static final RegistryObject<SoundEvent> KICKSOUND = REGISTRY.register("kicksound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "kicksound")));
    public static final RegistryObject<SoundEvent> OMINOUSSPAWNSOUND = REGISTRY.register("ominousspawnsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "ominousspawnsound")));
    public static final RegistryObject<SoundEvent> SHIELDDEFLECTBULLETSOUND = REGISTRY.register("shielddeflectbulletsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "shielddeflectbulletsound")));
    public static final RegistryObject<SoundEvent> SLAMGROUNDCRACKSOUND = REGISTRY.register("slamgroundcracksound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "slamgroundcracksound")));
    public static final RegistryObject<SoundEvent> SILENTPISTOLBOUNCEOFFSHIELDSOUND = REGISTRY.register("silentpistolbounceoffshieldsound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "silentpistolbounceoffshieldsound")));
    public static final RegistryObject<SoundEvent> IMPENDINGDOOMSUSPENSESOUND = REGISTRY.register("impendingdoomsuspensesound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "impendingdoomsuspensesound")));
    public static final RegistryObject<SoundEvent> IMPENDINGDOOMDAMAGESOUND = REGISTRY.register("impendingdoomdamagesound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "impendingdoomdamagesound")));
    /**
     * Renaming any ID here also breaks resources that refer to it by that ID, such as sounds.json
     * or data files.
     */
    public static final RegistryObject<SoundEvent> SPARKLINGBONESTRACK = REGISTRY.register("sparklingbonestrack", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "sparklingbonestrack")));
    public static final RegistryObject<SoundEvent> HITINEFFECTIVESOUND = REGISTRY.register("hitineffectivesound", () -> new SoundEvent(new ResourceLocation("headhunter_mod", "hitineffectivesound")));
}
