// Stand-in (stubs/): the host's part, which loads the mod, runs its server and ticks it; the tests and the example drive it.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part: loads the mod once (constructs its @Mod class with a mod bus, registers its
 * @EventBusSubscriber classes, fires the registries and the setup events), then runs a server
 * with one level where players join, entities are summoned as /summon does and ticks pass.
 * The client's part: particle providers, model layers and entity renderers from the client events.
 */
public final class Host {
	public static final IEventBus MOD_BUS = new EventBus();
	private static Object mod;
	private static final Map<ParticleType<?>, ParticleProvider<?>> PARTICLE_PROVIDERS = new LinkedHashMap<>();
	private static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private final MinecraftServer server = new MinecraftServer();

	/**
	 * The registries start empty, so of vanilla's entries only the two seeded below exist; a later
	 * call returns the first mod, whatever class it is given.
	 */
	public static synchronized Object loadMod(Class<?> modClass) throws Exception {
		if (mod != null)
			return mod;
		((ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS).register(new ResourceLocation("entity.firework_rocket.large_blast_far"), new SoundEvent(new ResourceLocation("entity.firework_rocket.large_blast_far")));
		((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation("lightning_bolt"), EntityType.f_20465_);
		// Players get only the base attributes plus these two values, fewer than vanilla gives a
		// player.
		DefaultAttributes.SUPPLIERS.put(Player.TYPE, LivingEntity.m_21183_().m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1).m_22265_());
		new FMLJavaModLoadingContext(MOD_BUS);
		String modid = modClass.getAnnotation(Mod.class).value();
		try (var toml = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
			if (toml == null || !new String(toml.readAllBytes()).contains("modId=\"" + modid + "\""))
				throw new IllegalStateException("META-INF/mods.toml does not declare " + modid);
		}
		mod = modClass.getDeclaredConstructor().newInstance();
		// Only classes found by walking the @Mod class's package on disk are looked at; FML scans
		// the whole mod file.
		for (Class<?> type : modClasses(modClass)) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
		}
		// Only these six registries get a RegisterEvent, in this order; Forge fires one for every
		// registry, so entries for any other never register.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS))
			MOD_BUS.post(new RegisterEvent(registry));
		MOD_BUS.post(new RegisterCapabilitiesEvent());
		MOD_BUS.post(new FMLCommonSetupEvent());
		MOD_BUS.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
		MOD_BUS.post(new RegisterParticleProvidersEvent(PARTICLE_PROVIDERS));
		MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYER_DEFINITIONS));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYER_DEFINITIONS);
		providers.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
		HostLog.record("loaded " + modid);
		return mod;
	}

	private static List<Class<?>> modClasses(Class<?> modClass) throws IOException, URISyntaxException {
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path dir = root.resolve(modClass.getPackageName().replace('.', '/'));
		try (Stream<Path> files = Files.walk(dir)) {
			return files.filter(f -> f.toString().endsWith(".class")).map(f -> root.relativize(f).toString().replace('/', '.').replace(".class", "")).<Class<?>>map(name -> {
				try {
					return Class.forName(name, false, modClass.getClassLoader());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}).toList();
		}
	}

	public static ParticleProvider<?> particleProvider(ParticleType<?> type) {
		return PARTICLE_PROVIDERS.get(type);
	}

	public static LayerDefinition layerDefinition(ModelLayerLocation layer) {
		return LAYER_DEFINITIONS.get(layer);
	}

	/** One client frame for the entity: drawn once by its registered renderer, at full light; what is drawn goes to HostLog. */
	@SuppressWarnings("unchecked")
	public static void render(Entity entity) {
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(entity.m_6095_());
		renderer.m_7392_(entity, entity.m_146908_(), 1, new PoseStack(), type -> new VertexConsumer() {
			@Override
			public String toString() {
				return type.toString();
			}
		}, 15728880);
	}

	public ServerLevel level() {
		return server.m_129783_();
	}

	public ServerPlayer addPlayer(String name, GameType gameType, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		player.m_143403_(gameType);
		player.m_7678_(x, y, z, 0, 0);
		level().m_7967_(player);
		return player;
	}

	/** As /summon id x y z {ForgeData:{...}}: the data first, then the spawn set-up. */
	public Entity summon(String id, double x, double y, double z, CompoundTag forgeData) {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
		Entity entity = type.m_20615_(level());
		entity.m_7678_(x, y, z, 0, 0);
		entity.getPersistentData().m_128391_(forgeData);
		// Spawn set-up runs even though data is given; vanilla's /summon with an NBT argument
		// skips it.
		if (entity instanceof Mob mob)
			mob.m_6518_(level(), level().m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		level().m_7967_(entity);
		return entity;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	/** A right click with nothing targeted: each hand that holds something in turn, until an item's use takes the click. */
	public void rightClick(Player player) {
		for (InteractionHand hand : InteractionHand.values()) {
			if (player.m_21120_(hand).m_41619_())
				continue;
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
			// Cancellation of the event is not checked, so the item's use runs even when a
			// listener cancels; Forge skips the use then.
			if (player.m_21120_(hand).m_41682_(level(), player, hand).consumesAction())
				return;
		}
	}
}
