/*
 * Holds the mod's sound events: one DeferredRegister and a long run of static RegistryObject
 * fields. Each field pairs a Java constant with a supplier that builds a SoundEvent under the
 * headhunter_mod namespace. Callers reach a sound through its field and get(), and the class has
 * no methods. Names fall into loose families, such as the numbered hurt sounds, the sworddance
 * entries and the lowdef tracks, but each is registered on its own.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * No instances are meant to be made; every member is a static field.
 */
public class HeadhunterModModSounds {
	/**
	 * Entries exist only after REGISTRY is attached to the mod event bus. Calling get() on any
	 * field below before registry time fails.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"headhunter_mod");
	/**
	 * The registry name and the ResourceLocation path are the same string on purpose. That path is
	 * also the key the client looks up in the headhunter_mod sounds.json. Renaming the field is
	 * harmless, but changing either string breaks that lookup.
	 */
	public static final RegistryObject<SoundEvent> DOUBLESLASHSOUND = REGISTRY.register("doubleslashsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "doubleslashsound")));
	/**
	 * Digits are allowed in a ResourceLocation path, so the 1 in pistolspecialmove1sound stays as
	 * part of the key.
	 */
	public static final RegistryObject<SoundEvent> PISTOLSPECIALMOVE1SOUND = REGISTRY.register("pistolspecialmove1sound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "pistolspecialmove1sound")));
	/**
	 * The supershot pair is split: SUPERSHOTEQUIPSOUND is declared much further down, and neither
	 * field refers to the other.
	 */
	public static final RegistryObject<SoundEvent> SUPERSHOTFIRINGSOUND = REGISTRY.register("supershotfiringsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "supershotfiringsound")));
	public static final RegistryObject<SoundEvent> PISTOLSHOOTSOUND = REGISTRY.register("pistolshootsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "pistolshootsound")));
	/**
	 * Each supplier returns a new SoundEvent, and Forge calls it when the register event fires.
	 * Until then the fields hold only handles.
	 */
	public static final RegistryObject<SoundEvent> SPAWNNECKCRACKSOUND = REGISTRY.register("spawnneckcracksound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "spawnneckcracksound")));
	/**
	 * DeferredRegister rejects a second entry with the same name. Any new sound needs a name not
	 * already used in this class.
	 */
	public static final RegistryObject<SoundEvent> COUNTERATTACKFOLLOWUPSOUND = REGISTRY
			.register("counterattackfollowupsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattackfollowupsound")));
	/**
	 * The numbered hurt sounds are separate events with separate asset keys. They are not variants
	 * of one event, so each must have its own sounds.json entry.
	 */
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND2 = REGISTRY.register("headhunterhurtsound2",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound2")));
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND3 = REGISTRY.register("headhunterhurtsound3",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound3")));
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND4 = REGISTRY.register("headhunterhurtsound4",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound4")));
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND5 = REGISTRY.register("headhunterhurtsound5",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound5")));
	/**
	 * Only 2 to 6 sit together here; HEADHUNTERHURTSOUND1 is declared near the end of the class.
	 */
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND6 = REGISTRY.register("headhunterhurtsound6",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound6")));
	/**
	 * The death sound is unnumbered and separate from the hurt set.
	 */
	public static final RegistryObject<SoundEvent> HEADHUNTERDEATHSOUND = REGISTRY.register("headhunterdeathsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterdeathsound")));
	public static final RegistryObject<SoundEvent> SLAMSWORDLANDSOUND = REGISTRY.register("slamswordlandsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "slamswordlandsound")));
	/**
	 * CHARGEFINISHERGROUNDCRACKSOUND and SLAMGROUNDCRACKSOUND below are two distinct ground crack
	 * keys. Sharing a word in the name does not mean sharing an asset.
	 */
	public static final RegistryObject<SoundEvent> CHARGEFINISHERGROUNDCRACKSOUND = REGISTRY
			.register("chargefinishergroundcracksound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "chargefinishergroundcracksound")));
	public static final RegistryObject<SoundEvent> JUMPLANDINGSOUND = REGISTRY.register("jumplandingsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "jumplandingsound")));
	public static final RegistryObject<SoundEvent> JUMPSTARTSOUND = REGISTRY.register("jumpstartsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "jumpstartsound")));
	public static final RegistryObject<SoundEvent> KICKSOUND = REGISTRY.register("kicksound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "kicksound")));
	public static final RegistryObject<SoundEvent> OMINOUSSPAWNSOUND = REGISTRY.register("ominousspawnsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "ominousspawnsound")));
	/**
	 * SHIELDDEFLECTBULLETSOUND and SILENTPISTOLBOUNCEOFFSHIELDSOUND are independent events, each
	 * with its own key.
	 */
	public static final RegistryObject<SoundEvent> SHIELDDEFLECTBULLETSOUND = REGISTRY
			.register("shielddeflectbulletsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "shielddeflectbulletsound")));
	public static final RegistryObject<SoundEvent> SLAMGROUNDCRACKSOUND = REGISTRY.register("slamgroundcracksound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "slamgroundcracksound")));
	public static final RegistryObject<SoundEvent> SILENTPISTOLBOUNCEOFFSHIELDSOUND = REGISTRY
			.register("silentpistolbounceoffshieldsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "silentpistolbounceoffshieldsound")));
	/**
	 * IMPENDINGDOOMSUSPENSESOUND and IMPENDINGDOOMDAMAGESOUND are a named pair, but each needs its
	 * own asset entry. DOOMSDAYSUCCEEDSOUND near the end is yet another key.
	 */
	public static final RegistryObject<SoundEvent> IMPENDINGDOOMSUSPENSESOUND = REGISTRY
			.register("impendingdoomsuspensesound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "impendingdoomsuspensesound")));
	public static final RegistryObject<SoundEvent> IMPENDINGDOOMDAMAGESOUND = REGISTRY
			.register("impendingdoomdamagesound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "impendingdoomdamagesound")));
	public static final RegistryObject<SoundEvent> HITINEFFECTIVESOUND = REGISTRY.register("hitineffectivesound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "hitineffectivesound")));
	public static final RegistryObject<SoundEvent> SUPERSHOTEQUIPSOUND = REGISTRY.register("supershotequipsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "supershotequipsound")));
	/**
	 * Three counterattack names exist: counterattacksound, counterattackfollowupsound earlier and
	 * counterattacklaugh below. The last one has no sound suffix.
	 */
	public static final RegistryObject<SoundEvent> COUNTERATTACKSOUND = REGISTRY.register("counterattacksound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattacksound")));
	/**
	 * SWORDDANCESWING3 comes before the unnumbered SWORDDANCESWING and SWORDDANCESWING2.
	 * sworddanceswing is a key of its own, not number 1 of the series.
	 */
	public static final RegistryObject<SoundEvent> SWORDDANCESWING3 = REGISTRY.register("sworddanceswing3",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddanceswing3")));
	public static final RegistryObject<SoundEvent> SWORDDANCECHARGEDSWING = REGISTRY.register("sworddancechargedswing",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancechargedswing")));
	public static final RegistryObject<SoundEvent> SWORDDANCECIRCULARATTACKSOUND = REGISTRY
			.register("sworddancecircularattacksound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancecircularattacksound")));
	public static final RegistryObject<SoundEvent> SWORDDANCESWING = REGISTRY.register("sworddanceswing",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddanceswing")));
	public static final RegistryObject<SoundEvent> SWORDDANCESWING2 = REGISTRY.register("sworddanceswing2",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddanceswing2")));
	public static final RegistryObject<SoundEvent> DEFLECTSWORDWAVESOUND = REGISTRY.register("deflectswordwavesound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "deflectswordwavesound")));
	/**
	 * These names have no "sound" suffix, unlike DEFLECTSWORDWAVESOUND above. The asset key is
	 * exactly "deflectswordwave2", so keep the string as it is.
	 */
	public static final RegistryObject<SoundEvent> DEFLECTSWORDWAVE2 = REGISTRY.register("deflectswordwave2",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "deflectswordwave2")));
	public static final RegistryObject<SoundEvent> DEFLECTSWORDWAVE3 = REGISTRY.register("deflectswordwave3",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "deflectswordwave3")));
	public static final RegistryObject<SoundEvent> SWORDDANCESPINSWINGSOUND = REGISTRY
			.register("sworddancespinswingsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancespinswingsound")));
	/**
	 * The laugh keys are separate: counterattacklaugh, sworddancelonglaughsound and laughsound
	 * each need their own entry.
	 */
	public static final RegistryObject<SoundEvent> COUNTERATTACKLAUGH = REGISTRY.register("counterattacklaugh",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "counterattacklaugh")));
	public static final RegistryObject<SoundEvent> AWAKENINGROARSOUND = REGISTRY.register("awakeningroarsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "awakeningroarsound")));
	public static final RegistryObject<SoundEvent> SWORDDANCELONGLAUGHSOUND = REGISTRY
			.register("sworddancelonglaughsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancelonglaughsound")));
	public static final RegistryObject<SoundEvent> LAUGHSOUND = REGISTRY.register("laughsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "laughsound")));
	public static final RegistryObject<SoundEvent> GRUNTSOUND = REGISTRY.register("gruntsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "gruntsound")));
	public static final RegistryObject<SoundEvent> SWORDDANCEABSORBPOWERSOUND = REGISTRY
			.register("sworddanceabsorbpowersound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddanceabsorbpowersound")));
	/**
	 * dashwhirlwindchargeup has no sound suffix, like sworddancechargeup further down. The two
	 * whirlwind entries right after it do have the suffix.
	 */
	public static final RegistryObject<SoundEvent> DASHWHIRLWINDCHARGEUP = REGISTRY.register("dashwhirlwindchargeup",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "dashwhirlwindchargeup")));
	public static final RegistryObject<SoundEvent> WHIRLWINDSPINSOUND = REGISTRY.register("whirlwindspinsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "whirlwindspinsound")));
	public static final RegistryObject<SoundEvent> WHIRLWINDSLAMSOUND = REGISTRY.register("whirlwindslamsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "whirlwindslamsound")));
	/**
	 * Every path here must be lowercase. ResourceLocation rejects uppercase characters, which is
	 * why the constant names are not reused as paths.
	 */
	public static final RegistryObject<SoundEvent> SPARKLINGBONESTRACK = REGISTRY.register("sparklingbonestrack",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sparklingbonestrack")));
	public static final RegistryObject<SoundEvent> SWORDDANCECHARGEUP = REGISTRY.register("sworddancechargeup",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancechargeup")));
	/**
	 * The three lowdef entries follow the same pattern. The field name matches the string, and the
	 * string is the only thing that ties the field to its asset.
	 */
	public static final RegistryObject<SoundEvent> CONCERTOLOWDEF = REGISTRY.register("concertolowdef",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "concertolowdef")));
	public static final RegistryObject<SoundEvent> ILLIAKANLOWDEF = REGISTRY.register("illiakanlowdef",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "illiakanlowdef")));
	public static final RegistryObject<SoundEvent> MONARCHLOWDEF = REGISTRY.register("monarchlowdef",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "monarchlowdef")));
	/**
	 * DOUBLESLASHFIRSTSWINGSOUND and DOUBLESLASHSECONDSWINGSOUND are separate from
	 * DOUBLESLASHSOUND at the top of the class.
	 */
	public static final RegistryObject<SoundEvent> DOUBLESLASHFIRSTSWINGSOUND = REGISTRY
			.register("doubleslashfirstswingsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "doubleslashfirstswingsound")));
	public static final RegistryObject<SoundEvent> DOUBLESLASHSECONDSWINGSOUND = REGISTRY
			.register("doubleslashsecondswingsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "doubleslashsecondswingsound")));
	/**
	 * This one is declared after 2 through 6. Lookups go by name, not by field order, so its
	 * position here has no effect.
	 */
	public static final RegistryObject<SoundEvent> HEADHUNTERHURTSOUND1 = REGISTRY.register("headhunterhurtsound1",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "headhunterhurtsound1")));
	/**
	 * sworddancepart1 to sworddancepart4 are four independent events. Nothing here plays them in
	 * order or links one to the next.
	 */
	public static final RegistryObject<SoundEvent> SWORDDANCEPART1 = REGISTRY.register("sworddancepart1",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancepart1")));
	public static final RegistryObject<SoundEvent> SWORDDANCEPART2 = REGISTRY.register("sworddancepart2",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancepart2")));
	public static final RegistryObject<SoundEvent> SWORDDANCEPART3 = REGISTRY.register("sworddancepart3",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancepart3")));
	public static final RegistryObject<SoundEvent> SWORDDANCEPART4 = REGISTRY.register("sworddancepart4",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "sworddancepart4")));
	/**
	 * PARTICLEBEAMSTARTSOUND and PARTICLEBEAMSOUND are two separate keys, with
	 * DOOMSDAYSUCCEEDSOUND declared between them.
	 */
	public static final RegistryObject<SoundEvent> PARTICLEBEAMSTARTSOUND = REGISTRY
			.register("particlebeamstartsound",
					() -> new SoundEvent(new ResourceLocation("headhunter_mod", "particlebeamstartsound")));
	public static final RegistryObject<SoundEvent> DOOMSDAYSUCCEEDSOUND = REGISTRY.register("doomsdaysucceedsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "doomsdaysucceedsound")));
	public static final RegistryObject<SoundEvent> PARTICLEBEAMSOUND = REGISTRY.register("particlebeamsound",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "particlebeamsound")));
	/**
	 * Adding a sound takes this same three-part match: field, registry name and ResourceLocation
	 * path. It also needs a matching sounds.json key, or the event registers but plays nothing.
	 */
	public static final RegistryObject<SoundEvent> BRELOPERAFULLLOWDEF = REGISTRY.register("breloperafulllowdef",
			() -> new SoundEvent(new ResourceLocation("headhunter_mod", "breloperafulllowdef")));
}
