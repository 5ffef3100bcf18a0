/*
 * Adds Impending Doom stacks to an entity, taking the number added from the amplifier of the
 * separate Initiate Impending Doom effect, then lowers two values held by a player. A first
 * application starts a 900-tick effect; later ones keep the remaining duration and raise only the
 * amplifier, which is capped at 9. Effects are added only when the entity's level is not client
 * side, while the player values change on every call.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class HHImpendingDoomStartProProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double randintchoose = 0;
		// An existing effect is re-applied with its own remaining duration, so adding stacks never
		// resets the countdown.
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.m_21023_((HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
				: false)) {
			// Stacks are capped at 10 (amplifier 9)
			if (((entity instanceof LivingEntity _livEnt
					? _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())
					: false)
							? (entity instanceof LivingEntity _livEnt
									? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())
											.m_19564_()
									: 0)
							: 0)
					+ 1
					+ ((entity instanceof LivingEntity _livEnt
							&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
									? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get())
											.m_19564_()
									: 0)
					+ 1 > 10) {
				// Capped case: with doom amplifier 7 (8 stacks) and initiate amplifier 2 (3
				// stacks), 3 + 8 = 11 > 10, so the amplifier goes straight to 9.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get(),
							(entity instanceof LivingEntity _livEnt
									&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
											? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
													.get()).m_19557_()
											: 0,
							9, (true), (true)));
			} else if (((entity instanceof LivingEntity _livEnt
					&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
							? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get())
									.m_19564_()
							: 0) < 9) {
				// Otherwise the stacks add up: doom amplifier 2 with initiate amplifier 1 gives 2
				// + 1 + 1 = 4, meaning 3 + 2 = 5 stacks. Without the initiate effect, its
				// amplifier counts as 0 and one stack is added.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get(),
							(entity instanceof LivingEntity _livEnt
									&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
											? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
													.get()).m_19557_()
											: 0,
							((entity instanceof LivingEntity _livEnt
									&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get()))
											? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT
													.get()).m_19564_()
											: 0)
									+ 1 + ((entity instanceof LivingEntity _livEnt
											&& _livEnt.m_21023_(
													HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))
															? _livEnt.m_21124_(
																	HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM
																			.get())
																	.m_19564_()
															: 0),
							(true), (true)));
			}
		} else {
			// With no doom yet, the effect starts at 900 ticks (45 seconds) using the initiate
			// amplifier, so the stack count equals the initiate stack count, or 1 without it.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_IMPENDING_DOOM_EFFECT.get(), 900,
						((entity instanceof LivingEntity _livEnt
								&& _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()))
										? _livEnt.m_21124_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())
												.m_19564_()
										: 0),
						(true), (true)));
		}
		// Subtracts 2, never going below 0.
		if (entity instanceof Player _player) {
			// These changes follow whichever branch ran above, including the capped one, and lack
			// the side check used for the effects.
			_player.m_36324_().m_38705_(Math.max(((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0))
					- 2, 0));
		}
		// Values below 4 go straight to 0; 4 or more drop by 4.
		if ((entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0) >= 4) {
			if (entity instanceof Player _player) {
				_player.m_36324_()
						.m_38717_(((entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0))
								- 4);
			}
		} else {
			if (entity instanceof Player _player) {
				_player.m_36324_().m_38717_(0);
			}
		}
	}
}
