/*
 * Stacks a damage adaptation effect on the entity and sometimes plays one of six hurt sounds at
 * the given coordinates. If the effect is already running, it is replaced by one that lasts 40
 * more ticks at one higher amplifier; otherwise a fresh 40-tick effect at amplifier 0 is added. A
 * roll from 1 to 25 picks the sound, and only rolls 1 to 6 play anything. The method is
 * synchronized on the class, so calls from different threads run one at a time.
 */
package net.cydanex.headhuntermod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class HHAdaptationEffectStartProProcedure {
	/**
	 * x, y and z only place the sound, and the effect goes on the entity whatever they are. A null
	 * entity returns before any roll, effect or sound.
	 */
	public static synchronized void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double randintchoose = 0;
		// Math.random() lies in [0, 1), so this value lies in [1, 26) and truncates to 1 to 25. A
		// roll of 0.2 gives 6.0 and case 6, while 0.24 gives 7.0 and no sound, which makes 6
		// chances in 25, or 24%.
		randintchoose = Math.random() * 25 + 1;
		// The inner ternaries repeat this m_21023_ check before reading m_21124_. A running effect
		// with 25 ticks left at amplifier 2 becomes 65 ticks at amplifier 3, with ambient and
		// visible both true.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get())) {
			// extend the running effect and raise its level by one
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get(),
						((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()))
								? _livEnt1.m_21124_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()).m_19557_()
								: 0) + 40,
						((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()))
								? _livEnt2.m_21124_(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get()).m_19564_()
								: 0) + 1,
						(true), (true)));
		} else {
			// A first application gives 40 ticks at amplifier 0, with ambient and visible true. It
			// is added only when m_5776_ on the entity's level is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_DAMAGE_ADAPTATIONEFFECT.get(), 40, 0, (true), (true)));
		}
		// only rolls 1 to 6 out of 1 to 25 play a hurt sound
		if (world instanceof Level _level) {
			// Nothing plays when world is not a Level. The two branches play the same six sounds
			// and differ only in the call used: m_5594_ with a null first argument and a BlockPos
			// built from x, y and z, or m_7785_ with the raw coordinates and a final false.
			if (!_level.m_5776_()) {
				// Cases 1 to 6 map to the numbered hurt sounds in the headhunter_mod namespace,
				// each on the HOSTILE source at volume 1 and pitch 1. Rolls 7 to 25 match no case,
				// so nothing plays.
				switch((int)randintchoose) {
					case 1 -> {
						// Each case looks up its sound in the Forge sound registry by this name at
						// the time of the call.
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound1");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						// A BlockPos made from doubles rounds each coordinate down, so this sound
						// is placed at the block grid point that contains x, y and z.
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
					case 2 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound2");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
					case 3 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound3");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
					case 4 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound4");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
					case 5 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound5");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
					case 6 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound6");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_5594_(null, new BlockPos(x, y, z), sound, SoundSource.HOSTILE, 1, 1);
					}
				}
			} else {
				// This switch reads the same stored roll, so each call plays at most one sound.
				switch((int)randintchoose) {
					case 1 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound1");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						// This branch passes the exact x, y and z doubles rather than a block
						// position.
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
					case 2 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound2");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
					case 3 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound3");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
					case 4 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound4");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
					case 5 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound5");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
					case 6 -> {
						ResourceLocation sourceLocation = new ResourceLocation("headhunter_mod:headhunterhurtsound6");
						SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(sourceLocation);
						_level.m_7785_(x, y, z, sound, SoundSource.HOSTILE, 1, 1, false);
					}
				}
			}
		}
	}
}
