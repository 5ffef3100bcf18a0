/*
 * Advances each player's music timer once per server tick and starts the track whenever the timer
 * is at 0. The state lives in the HeadhunterModModVariables capability, and each step is synced to
 * that player's client.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;

@Mod.EventBusSubscriber
public class HHMusicTimerProProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both phases; keeping only END advances the timer once per tick.
		if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.m_5776_())
			execute(event.player);
	}

	/**
	 * Runs the player's boss track: HHMusicTimer counts up to HHMusicLength and starts again at 0.
	 * Each start plays the locked track, or sparklingbonestrack for the default music.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		HeadhunterModModVariables.PlayerVariables vars = entity.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables());
		// A length of 0 or below leaves the timer untouched and sends no sync.
		if (vars.HHMusicLength <= 0)
			return;
		if (vars.HHMusicTimer == 0 && entity instanceof Player _player) {
			// The name is lowercased because ResourceLocation paths must be lowercase.
			String track = vars.HHLockedMusic.equals("") || vars.HHLockedMusic.equals("defaultmusic") ? "sparklingbonestrack" : vars.HHLockedMusic.toLowerCase();
			_player.m_6330_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod", track)), SoundSource.RECORDS, 1, 1);
		}
		// Example: with length 100 the timer runs 0, 1, …, 100 and then returns to 0, so the track
		// restarts every 101 calls.
		vars.HHMusicTimer = vars.HHMusicTimer >= vars.HHMusicLength ? 0 : vars.HHMusicTimer + 1;
		vars.syncPlayerVariables(entity);
	}
}
