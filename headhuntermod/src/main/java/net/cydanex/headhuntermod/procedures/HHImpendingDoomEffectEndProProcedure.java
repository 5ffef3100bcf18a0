/*
 * Drives the end of the Impending Doom effect from its remaining duration, so a call acts only
 * when that duration equals one of four exact values, tested in a single if/else chain. At one
 * tick left it takes (amplifier + 1) tenths of the entity's maximum health. If that would leave
 * nothing, it announces the entity by name. It then removes the effect and plays the damage sound.
 * At 400 and 200 ticks left a player gets a countdown text, and at 80 ticks the suspense sound
 * plays.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class HHImpendingDoomEffectEndProProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A non-living entity reaches no branch, because every effect check falls back to false
		// for it.
		if (entity == null)
			return;
		// Last tick of the effect: each stack costs 10% of max health
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21023_((HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
				: false) ? (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()).m_19557_()
						: 0) == 1 : false) {
			// Tests the health that would remain, using the same formula as the update below but
			// before health changes: with 6 health, 20 max and amplifier 2, 6 - 20 * 3 * 0.1 = 0,
			// so the announcement is sent.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
					- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
							* (((entity instanceof LivingEntity _livEnt
									&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
											? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
													.get()).m_19564_()
											: 0) + 1)
							* 0.1 <= 0) {
				// Only a server-side world that has a server sends the announcement, which is
				// built from the entity's display name.
				if (!world.m_5776_() && (world.m_7654_() != null))
					((world.m_7654_().m_6846_()))
							.m_240416_(
									(Component.m_237113_(entity.m_5446_().getString()
											+ " could not escape their impending doom")),
									(false));
			}
			// Health is set directly to the result rather than damage being dealt: 20 of 20 health
			// with amplifier 2 becomes 14. This must run before the effect is removed, since the
			// amplifier read here would otherwise fall back to 0 and cost only one tenth.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
						- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
								* (((entity instanceof LivingEntity _livEnt
										&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
												? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
														.get()).m_19564_()
												: 0) + 1)
								* 0.1));
			// The effect is removed once its cost is applied, so later calls no longer find it.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get());
			{
				// Plays at the entity's position, with the server-side call passing a null player
				// and the client-side call playing locally; a world that is not a Level gets no
				// sound.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("headhunter_mod:impendingdoomdamagesound")),
								SoundSource.PLAYERS, (float) 0.5, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("headhunter_mod:impendingdoomdamagesound")),
								SoundSource.PLAYERS, (float) 0.5, 1, false);
					}
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21023_((HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
				: false) ? (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()).m_19557_()
						: 0) == 400 : false) {
			// Only players on a non-client-side level see this. The stack count is amplifier + 1,
			// and the seconds are the int duration divided by 20, so Math.floor receives 20 and
			// the text reads 20.0.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						Component
								.m_237113_("§fYou have §c"
										+ (((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(
														HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
														? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
																.get()).m_19564_()
														: 0)
										+ 1) + " §fstacks of Impending Doom §fand §c"
										+ Math.floor(((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(
														HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
																? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
																		.get()).m_19557_()
																: 0)
												/ 20)
										+ " §fseconds left to cleanse it."),
						true);
			// The 400-tick call adds a second line stating the cost of one stack; the 200-tick
			// call below sends only the countdown.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§n1 Stack of Impending Doom = 10% max hp loss"), false);
		} else if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21023_((HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
				: false) ? (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()).m_19557_()
						: 0) == 200 : false) {
			// Same countdown text at 200 ticks, which reads 10.0 seconds.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						Component
								.m_237113_("§fYou have §c"
										+ (((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(
														HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
														? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
																.get()).m_19564_()
														: 0)
										+ 1) + " §fstacks of Impending Doom §fand §c"
										+ Math.floor(((entity instanceof LivingEntity _livEnt
												&& _livEnt.m_21023_(
														HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
																? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
																		.get()).m_19557_()
																: 0)
												/ 20)
										+ " §fseconds left to cleanse it."),
						true);
		} else if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21023_((HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
				: false) ? (entity instanceof LivingEntity _livEnt
						? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()).m_19557_()
						: 0) == 80 : false) {
			{
				// At 80 ticks left the suspense sound plays, split between server and client the
				// same way as the damage sound.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("headhunter_mod:impendingdoomsuspensesound")),
								SoundSource.PLAYERS, (float) 0.5, 1);
					} else {
						_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("headhunter_mod:impendingdoomsuspensesound")),
								SoundSource.PLAYERS, (float) 0.5, 1, false);
					}
				}
			}
		}
	}
}
