/*
 * Plays the mob's kick-then-pistol move one tick at a time, driven by the persistent "timer"
 * counter. The mob aims and slows itself, lunges and kicks living non-allies near its eye point.
 * It then fires two shots through PistolShootProcedure and hands control back by setting
 * headhuntercurrentmove to "none" and filling movecooldown. The timer and headhuntercurrentmove
 * keys are the same ones WalkingproProcedure reads and writes.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

/**
 * Runs one tick of the kick-then-shoot move. Each call adds 1 to "timer", acts on the exact
 * values 1, 15, 16, 23, 24, 43 and 53 and ends the move from 80, so it must be called once per
 * tick with the timer starting at 0.
 */
public class RightkickpistolProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double attackrangefirstswing = 0;
		double damagevalue = 0;
		double attackrangesecondswing = 0;
		double kickdamage = 0;
		DamageSource kickdamagetype = new DamageSource("generic");
		kickdamagetype = new DamageSource("generic");
		String alliedteam = "";
		// Kick hits are attributed to the mob through an EntityDamageSource named "mob", and each
		// deals kickdamage, fixed at 10.
		kickdamagetype = new EntityDamageSource("mob", entity);
		kickdamage = 10;
		alliedteam = entity.getPersistentData().m_128461_("alliedteam");
		entity.getPersistentData().m_128347_("timer", entity.getPersistentData().m_128459_("timer") + 1);
		// The exact == tests on a double are reliable because the timer only moves in whole steps
		// from 0. Tick 1 starts the rightkickpistol animation, but only on a HeadHunterEntity.
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			{
				Entity _ent = entity;
				if (_ent instanceof HeadHunterEntity) {
					HeadHunterEntity animatable = (HeadHunterEntity) _ent;
					animatable.setAnimation("animation.model.rightkickpistol");
				}
			}
			// The f_19597_ effect lasts 79 ticks at amplifier 10, roughly until the reset at tick
			// 80. Effects are only added when the level's m_5776_ is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 79, 10, false, false));
			// The m_5448_ entity is looked up again for each coordinate. This opening aim point
			// sits 1.5 above its m_20186_ value, while the later shots aim at its base.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5, (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.ROTATIONLOCK.get(), 16, 1, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 24) {
			{
				// The ray's second point adds a vector multiplied by 0, so the ray starts and ends
				// at the m_20299_(1) point. The whole-number block position reported for it
				// becomes the center; for example, (10.7, 65.6, -3.2) gives (10, 65, -4).
				Vec3 _center = new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(),
						entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_(),
						entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
				// The zero-size box at the center is widened by m_82400_(2), and the entities
				// found are visited nearest first by squared distance.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// A Player whose m_150110_().f_35937_ flag is set is skipped. So is any entity
					// whose alliedteam string matches the kicker's, and that includes the kicker
					// itself.
					if (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) && !(entityiterator.getPersistentData().m_128461_("alliedteam")).equals(alliedteam)) {
						entityiterator.m_6469_(kickdamagetype, (float) kickdamage);
						// m_20256_ receives the kicker's m_20184_ scaled by 1.5; for example,
						// (0.4, 0, -0.2) becomes (0.6, 0, -0.3).
						entityiterator.m_20256_(new Vec3(entity.m_20184_().m_7096_() * 1.5, entity.m_20184_().m_7098_() * 1.5, entity.m_20184_().m_7094_() * 1.5));
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 15) {
			{
				// Tick 15 plays headhunter_mod:kicksound one tick before the lunge. On the server
				// it goes through m_5594_ with no excluded player, and on the client through
				// m_7785_.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:kicksound")), SoundSource.HOSTILE, 1, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:kicksound")), SoundSource.HOSTILE, 1, 1, false);
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 16) {
			// Tick 16 targets the block hit by a ray 5 units along m_20252_. The offset from the
			// mob to that block is normalized, x and z are doubled and y is fixed at 0.2. For
			// example, an offset of (3, 0, 4) gives (1.2, 0.2, 1.6). A nonzero y offset still
			// shrinks x and z, because it is part of the normalization.
			entity.m_20256_(new Vec3(new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_() - entity.m_20185_(),
					entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() - entity.m_20186_(),
					entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_() - entity.m_20189_()).m_82541_().m_7096_() * 2, 0.2,
					new Vec3(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_() - entity.m_20185_(),
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() - entity.m_20186_(),
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_() - entity.m_20189_()).m_82541_()
									.m_7094_()
									* 2));
		} else if (entity.getPersistentData().m_128459_("timer") == 23) {
			// Tick 23 removes ROTATIONLOCK if it is still present and passes a zero vector to
			// m_20256_, one tick before the kick at 24.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(HeadhunterModModMobEffects.ROTATIONLOCK.get())) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(HeadhunterModModMobEffects.ROTATIONLOCK.get());
			}
			entity.m_20256_(new Vec3(0, 0, 0));
		} else if (entity.getPersistentData().m_128459_("timer") == 43) {
			// Ticks 43 and 53 each fire one shot, 10 ticks apart. The aiming step is skipped when
			// there is no m_5448_ entity, but the shot still fires.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			PistolShootProcedure.execute(world, entity);
		} else if (entity.getPersistentData().m_128459_("timer") == 53) {
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_(), (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
			}
			PistolShootProcedure.execute(world, entity);
		} else if (entity.getPersistentData().m_128459_("timer") >= 80) {
			// This branch catches any timer value at or past 80, not just 80.
			entity.getPersistentData().m_128347_("timer", 0);
			entity.getPersistentData().m_128359_("headhuntercurrentmove", "none");
			// movecooldown is computed from cooldownscaled before that value is reset two lines
			// down; for example, a cooldownscaled of 2 gives 30.
			entity.getPersistentData().m_128347_("movecooldown", 15 * entity.getPersistentData().m_128459_("cooldownscaled"));
			entity.getPersistentData().m_128379_("moveended", true);
			entity.getPersistentData().m_128347_("cooldownscaled", entity.getPersistentData().m_128459_("defaultcooldown"));
		}
	}
}
