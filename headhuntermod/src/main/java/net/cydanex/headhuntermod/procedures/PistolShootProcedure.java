package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class PistolShootProcedure {
	/**
	 * Fires one shot along the shooter's current facing; callers aim first.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		playSound(world, entity, "pistolshootsound");
		shoot(world, entity, "shielddeflectbulletsound");
	}

	/**
	 * The shot goes through blocks and hits the first living entity of another team on its line;
	 * creative players and spectators are passed through, as the slam code skips them.
	 * A raised shield takes it whole and plays the deflect sound.
	 */
	static void shoot(LevelAccessor world, Entity entity, String deflectsound) {
		Vec3 from = entity.m_20299_(1);
		Vec3 to = from.m_82549_(entity.m_20252_(1).m_82490_(64));
		String alliedteam = entity.getPersistentData().m_128461_("alliedteam");
		LivingEntity target = world.m_6443_(LivingEntity.class, new AABB(from, to).m_82400_(1),
				e -> e != entity && e.m_6084_() && !(e instanceof Player _plr && _plr.m_150110_().f_35937_) && !(e instanceof ServerPlayer _sp && _sp.f_8941_.m_9290_() == GameType.SPECTATOR)
						&& !e.getPersistentData().m_128461_("alliedteam").equals(alliedteam) && e.m_20191_().m_82400_(0.3).m_82371_(from, to).isPresent())
				.stream().min(Comparator.comparingDouble(e -> e.m_20238_(from))).orElse(null);
		if (target == null)
			return;
		if (target.m_21254_()) {
			playSound(world, target, deflectsound);
		} else if (target instanceof Player) {
			target.m_6469_(new EntityDamageSource("mob", entity), (float) (8 * entity.getPersistentData().m_128459_("pistolscaleddamage")));
			// Doom stacks as the slam code gives them: "vanilla" 0, "hard" 1, anything else 2.
			String difficulty = entity.getPersistentData().m_128461_("headhunterdifficulty");
			if (!target.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get()) && !target.f_19853_.m_5776_())
				target.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 9, difficulty.equals("vanilla") ? 0 : difficulty.equals("hard") ? 1 : 2, false, false));
		} else {
			target.m_6469_(new EntityDamageSource("mob", entity), (float) (12 * entity.getPersistentData().m_128459_("mobpistolscaleddamage")));
		}
	}

	static void playSound(LevelAccessor world, Entity entity, String sound) {
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_5594_(null, entity.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod", sound)), SoundSource.HOSTILE, 1, 1);
	}
}
