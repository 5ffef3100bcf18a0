/*
 * Keeps four music values per player as a Forge capability, saved with the player and sent to that
 * player's client. init registers the type on the mod bus. The nested provider attaches one
 * PlayerVariables to each Player entity and saves and loads it as NBT. Code that changes a field
 * calls syncPlayerVariables, which sends writeNBT's compound through the mod's packet handler.
 */
package net.cydanex.headhuntermod.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.cydanex.headhuntermod.HeadhunterModMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeadhunterModModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Without a bus argument this subscriber listens on the Forge bus, where attach events fire,
	 * unlike the outer class on the mod bus.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider, so getCapability on any other entity is empty.
			// Callers using orElse then get a new PlayerVariables whose changes are not kept.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("headhunter_mod", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional hands out this same PlayerVariables, so fields changed through
		 * getCapability are the ones serializeNBT writes.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public String HHMusicMaster = "";
		public String HHLockedMusic = "";
		public double HHMusicTimer = 0;
		public double HHMusicLength = 0;

		/**
		 * Does nothing unless the entity is a ServerPlayer; the packet goes to that one player and
		 * carries all four fields.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				HeadhunterModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), writeNBT());
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("HHMusicMaster", HHMusicMaster);
			nbt.m_128359_("HHLockedMusic", HHLockedMusic);
			nbt.m_128347_("HHMusicTimer", HHMusicTimer);
			nbt.m_128347_("HHMusicLength", HHMusicLength);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast expects the compound that writeNBT makes; any other tag type throws
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			HHMusicMaster = nbt.m_128461_("HHMusicMaster");
			HHLockedMusic = nbt.m_128461_("HHLockedMusic");
			HHMusicTimer = nbt.m_128459_("HHMusicTimer");
			HHMusicLength = nbt.m_128459_("HHMusicLength");
		}
	}
}
