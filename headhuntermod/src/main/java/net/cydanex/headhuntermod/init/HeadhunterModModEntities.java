/*
 * Declares the mod's thirteen entity types in one DeferredRegister and supplies their attributes.
 * Each field pairs a registry name with an EntityType builder, and the register helper defers the
 * builder's final m_20712_ call until the registry fires. Once the types exist, registerAttributes
 * is picked up on the mod bus through the class annotation. It stores a finished attribute set
 * from each entity class's createAttributes() for twelve of the types.
 */
package net.cydanex.headhuntermod.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.cydanex.headhuntermod.entity.DirectionlockEntity;
import net.cydanex.headhuntermod.entity.Directionlock2Entity;
import net.cydanex.headhuntermod.entity.EnhancedSwordWaveEntity;
import net.cydanex.headhuntermod.entity.HeadHunterDoubleBodyEntity;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.entity.HelperChargeContinuePistolEntity;
import net.cydanex.headhuntermod.entity.HelperPistolSpecialMove1Entity;
import net.cydanex.headhuntermod.entity.HelperSlamExplosionEntity;
import net.cydanex.headhuntermod.entity.LaserBeamEntity;
import net.cydanex.headhuntermod.entity.ShadowGrabHandEntity;
import net.cydanex.headhuntermod.entity.TestingmobheadhunterEntity;
import net.cydanex.headhuntermod.entity.TestrangeEntity;
import net.cydanex.headhuntermod.entity.VerticalBeamEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeadhunterModModEntities {
	/**
	 * All thirteen names share the headhunter_mod namespace, so each registryname passed to
	 * register must be unique within this class.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "headhunter_mod");
	/**
	 * HEAD_HUNTER and TESTINGMOBHEADHUNTER are the two MONSTER types; the other eleven use
	 * MobCategory.MISC.
	 */
	public static final RegistryObject<EntityType<HeadHunterEntity>> HEAD_HUNTER = register("head_hunter", EntityType.Builder.<HeadHunterEntity>m_20704_(HeadHunterEntity::new, MobCategory.MONSTER));
	/**
	 * DIRECTIONLOCK, DIRECTIONLOCK_2 and TESTRANGE are the only builders that also call
	 * m_20699_(0.5f, 0.5f); the rest do not.
	 */
	public static final RegistryObject<EntityType<DirectionlockEntity>> DIRECTIONLOCK = register("directionlock", EntityType.Builder.<DirectionlockEntity>m_20704_(DirectionlockEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<Directionlock2Entity>> DIRECTIONLOCK_2 = register("directionlock_2", EntityType.Builder.<Directionlock2Entity>m_20704_(Directionlock2Entity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<HelperSlamExplosionEntity>> HELPER_SLAM_EXPLOSION = register("helper_slam_explosion", EntityType.Builder.<HelperSlamExplosionEntity>m_20704_(HelperSlamExplosionEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<HeadHunterDoubleBodyEntity>> HEAD_HUNTER_DOUBLE_BODY = register("head_hunter_double_body", EntityType.Builder.<HeadHunterDoubleBodyEntity>m_20704_(HeadHunterDoubleBodyEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<ShadowGrabHandEntity>> SHADOW_GRAB_HAND = register("shadow_grab_hand", EntityType.Builder.<ShadowGrabHandEntity>m_20704_(ShadowGrabHandEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<VerticalBeamEntity>> VERTICAL_BEAM = register("vertical_beam", EntityType.Builder.<VerticalBeamEntity>m_20704_(VerticalBeamEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<TestingmobheadhunterEntity>> TESTINGMOBHEADHUNTER = register("testingmobheadhunter", EntityType.Builder.<TestingmobheadhunterEntity>m_20704_(TestingmobheadhunterEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<LaserBeamEntity>> LASER_BEAM = register("laser_beam", EntityType.Builder.<LaserBeamEntity>m_20704_(LaserBeamEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<EnhancedSwordWaveEntity>> ENHANCED_SWORD_WAVE = register("enhanced_sword_wave", EntityType.Builder.<EnhancedSwordWaveEntity>m_20704_(EnhancedSwordWaveEntity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<HelperPistolSpecialMove1Entity>> HELPER_PISTOL_SPECIAL_MOVE_1 = register("helper_pistol_special_move_1", EntityType.Builder.<HelperPistolSpecialMove1Entity>m_20704_(HelperPistolSpecialMove1Entity::new, MobCategory.MISC));
	public static final RegistryObject<EntityType<HelperChargeContinuePistolEntity>> HELPER_CHARGE_CONTINUE_PISTOL = register("helper_charge_continue_pistol", EntityType.Builder.<HelperChargeContinuePistolEntity>m_20704_(HelperChargeContinuePistolEntity::new, MobCategory.MISC));
	/**
	 * TESTRANGE is an AbstractArrow type, which is why it has no line in registerAttributes.
	 */
	public static final RegistryObject<EntityType<TestrangeEntity>> TESTRANGE = register("testrange", EntityType.Builder.<TestrangeEntity>m_20704_(TestrangeEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));

	/**
	 * The builder is made eagerly in each field initializer, but m_20712_ runs inside the supplier
	 * at registry time. That call gets the same registryname that serves as the registry key, so
	 * one string feeds both.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * EntityAttributeCreationEvent fires after entity types are registered, so each get() below
	 * returns a real type. put accepts only living entity types, so every entry here must be a
	 * type whose class extends LivingEntity.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each createAttributes() builder is closed with m_22265_() and stored against its type. A
		// new Mob type added above needs a matching put here as well.
		event.put(HEAD_HUNTER.get(), HeadHunterEntity.createAttributes().m_22265_());
		event.put(DIRECTIONLOCK.get(), DirectionlockEntity.createAttributes().m_22265_());
		event.put(DIRECTIONLOCK_2.get(), Directionlock2Entity.createAttributes().m_22265_());
		event.put(HELPER_SLAM_EXPLOSION.get(), HelperSlamExplosionEntity.createAttributes().m_22265_());
		event.put(HEAD_HUNTER_DOUBLE_BODY.get(), HeadHunterDoubleBodyEntity.createAttributes().m_22265_());
		event.put(SHADOW_GRAB_HAND.get(), ShadowGrabHandEntity.createAttributes().m_22265_());
		// VERTICAL_BEAM's set carries its 0.3 value for Attributes.f_22279_; the other types get
		// whatever their own createAttributes() returns.
		event.put(VERTICAL_BEAM.get(), VerticalBeamEntity.createAttributes().m_22265_());
		event.put(TESTINGMOBHEADHUNTER.get(), TestingmobheadhunterEntity.createAttributes().m_22265_());
		event.put(LASER_BEAM.get(), LaserBeamEntity.createAttributes().m_22265_());
		event.put(ENHANCED_SWORD_WAVE.get(), EnhancedSwordWaveEntity.createAttributes().m_22265_());
		event.put(HELPER_PISTOL_SPECIAL_MOVE_1.get(), HelperPistolSpecialMove1Entity.createAttributes().m_22265_());
		event.put(HELPER_CHARGE_CONTINUE_PISTOL.get(), HelperChargeContinuePistolEntity.createAttributes().m_22265_());
	}
}
