/*
 * Runs one step of a timed two-swing attack for the caster, keyed on a "timer" counter kept in the
 * caster's persistent data that each call of execute raises by one. Certain counter values trigger
 * the animation, timed effects on the caster, a sound, and the two area hits at 31 and 45. A
 * counter of 77 or more ends the move and sets its cooldown. The caller must keep calling execute
 * with the same entity for the sequence to advance, and the counter must start at a whole number
 * so the exact comparisons can match.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.cydanex.headhuntermod.entity.HeadHunterEntity;
import net.cydanex.headhuntermod.init.HeadhunterModModMobEffects;

public class HHDoubleSlashProcedure {
	/**
	 * Returns at once on a null entity. The world argument is used for the entity search and the
	 * sound, while the caster's own level is used for the aim clip.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DamageSource playerdamagetype = new DamageSource("generic");
		DamageSource mobdamagetype = new DamageSource("generic");
		playerdamagetype = new DamageSource("generic");
		mobdamagetype = new DamageSource("generic");
		String alliedteam = "";
		double damagevalue = 0;
		double attackrangefirstswing = 0;
		double attackrangesecondswing = 0;
		double damagesecondswingvalue = 0;
		double playerdamage = 0;
		double mobdamage = 0;
		double impendingdoomstackfirst = 0;
		double impendingdoomstacksecond = 0;
		// Each range is the full side of the cube searched around the aim point and is halved when
		// the box is inflated, so 3 gives a cube reaching 1.5 out from the center and 4 gives 2.
		attackrangefirstswing = 3;
		attackrangesecondswing = 4;
		// Damage scales with stored multipliers; a multiplier of 1.5 gives 12 damage to players
		// here and 18 to other targets on the next line.
		playerdamage = 8 * entity.getPersistentData().m_128459_("slamaftershockscaleddamage");
		mobdamage = 12 * entity.getPersistentData().m_128459_("mobslamaftershockscaleddamage");
		impendingdoomstackfirst = 0; // amplifier of the impending doom effect
		impendingdoomstacksecond = 1; // amplifier of the impending doom effect
		playerdamagetype = new EntityDamageSource("mob", entity);
		mobdamagetype = new EntityDamageSource("mob", entity);
		// Targets whose stored "alliedteam" string equals this one are skipped, which also keeps
		// the caster out of its own hits.
		alliedteam = entity.getPersistentData().m_128461_("alliedteam");
		// The counter is written back before any check, so the first call after a reset reads 1
		// and starts the animation.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		// Branch order does not matter because every tested value is distinct; values between them
		// fall through and do nothing besides the increment.
		if (entity.getPersistentData().m_128459_("timer") == 1) {
			if (entity instanceof HeadHunterEntity) {
				((HeadHunterEntity) entity).setAnimation("animation.model.doubleslash");
			}
			// Effects are only added when the caster's level is not client side. The two false
			// flags make each effect non-ambient with hidden particles.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 5, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 21) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 7, 4, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 28) {
			// Plays only when world is a Level; the server branch and the client branch each play
			// the registered double-slash sound at the caster's position with volume and pitch 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:doubleslashsound")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headhunter_mod:doubleslashsound")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 5, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 40) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 7, 4, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 47) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 15, 10, false, false));
		} else if (entity.getPersistentData().m_128459_("timer") == 31) {
			{
				// The hit center comes from a block clip from the caster's eye position to a point
				// one block along its look direction, ignoring fluids. The same clip runs three
				// times and one integer block coordinate is taken from each, so the center sits on
				// a block corner rather than the exact aim point.
				Vec3 _center = new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
						(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)), ClipContext.Block.OUTLINE,
								ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
						(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)), ClipContext.Block.OUTLINE,
								ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()));
				// Every entity in the box passes the search predicate, and the filtering happens
				// in the loop. Sorting by squared distance to the center makes the nearest targets
				// take damage first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(attackrangefirstswing / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// A target must be living, outside the caster's team, and neither a player
					// with the ability flag tested on the next line nor a spectator.
					if ((entityiterator instanceof LivingEntity && !(entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam))
					) && !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
						// Spectator mode is read from the server-side game mode for server
						// players. On the client it comes from the connection's player info for
						// that profile id, which may be null and then counts as not spectating.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator)))) {
						// Players take playerdamage and the player-only extra cut. Every other
						// living target takes mobdamage and the tiered cuts.
						if (entityiterator instanceof Player) {
							entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
							// The extra cut fires once per flag: it clears "notmaxhpimmune" and
							// then lowers health by a share of max health, 10 percent here. A
							// player with 20 max health left at 15 health after the hit drops to
							// 13. The flag stays cleared, so the second swing only cuts again if
							// something sets it back.
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.1));
							}
							// The effect is added only if absent, so an existing instance, such as one
							// left by another move, is never replaced.
							if (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity _entity
									&& !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8, (int) impendingdoomstackfirst, false, false));
						} else {
							// Non-player targets take mobdamage, then a health cut whose share of
							// max health shrinks as max health grows: 4 percent up to 100, 2.5
							// percent above 100 up to 300, and 2 percent above 300.
							entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
							// The -1 fallback is never reached because the filter already requires
							// a living target. A target with 200 max health left at 150 health
							// after the hit falls in the middle tier and drops to 145.
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.04));
								}
							} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.025));
								}
							} else {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.02));
								}
							}
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 45) {
			{
				// Same aim-point clip as the first swing, recomputed at this call so it follows
				// where the caster now faces.
				Vec3 _center = new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)),
						ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
						(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)), ClipContext.Block.OUTLINE,
								ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
						(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1d)), ClipContext.Block.OUTLINE,
								ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()));
				// The wider range of 4 makes this box reach 2 blocks from the center along each
				// axis.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(attackrangesecondswing / 2d), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Same target filter as the first swing, including the team and spectator
					// checks.
					if (((entityiterator instanceof LivingEntity && !(entityiterator.getPersistentData().m_128461_("alliedteam").equals(alliedteam))
					) && !((entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_) || (new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayer _serverPlayer) {
								return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
							} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
								return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
										&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
							}
							return false;
						}
					}.checkGamemode(entityiterator))))) {
						if (entityiterator instanceof Player) {
							// Players take the same playerdamage as on the first swing, but the
							// extra cut doubles to 20 percent of max health, so a player with 20
							// max health loses 4.
							entityiterator.m_6469_(playerdamagetype, (float) playerdamage);
							if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
								entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.2));
							}
							// This swing passes amplifier 1 instead of the 0 used on the first
							// swing.
							if (!(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21023_(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get())) && entityiterator instanceof LivingEntity _entity
									&& !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(HeadhunterModModMobEffects.HH_INITIATE_IMPENDING_DOOM.get(), 8, (int) impendingdoomstacksecond, false, false));
						} else {
							// Second-swing tiers cut harder: 7 percent up to 100 max health, 4.5
							// percent above 100 up to 300, and 3.5 percent above 300. A target
							// with 400 max health loses 14.
							entityiterator.m_6469_(mobdamagetype, (float) mobdamage);
							if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 100) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.07));
								}
							} else if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 100 && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) <= 300) {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.045));
								}
							} else {
								if (entityiterator.getPersistentData().m_128471_("notmaxhpimmune") == true) {
									entityiterator.getPersistentData().m_128379_("notmaxhpimmune", (false));
									if (entityiterator instanceof LivingEntity _entity)
										_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.035));
								}
							}
						}
					}
				}
			}
		} else if (entity.getPersistentData().m_128459_("timer") >= 77) {
			// The reset runs on any counter value of 77 or more, so a counter that has already
			// passed 77 still ends the move.
			entity.getPersistentData().m_128347_("timer", (0));
			// Clears the current move name so the stored state no longer names this attack.
			entity.getPersistentData().m_128359_("headhuntercurrentmove", ("none"));
			// The cooldown is computed from cooldownscaled before that value is reset two
			// statements below, so a cooldownscaled of 3 gives a move cooldown of 60. Swapping the
			// order would use the default instead.
			entity.getPersistentData().m_128347_("movecooldown", (20 * entity.getPersistentData().m_128459_("cooldownscaled")));
			entity.getPersistentData().m_128379_("moveended", (true));
			// Restores the scaled cooldown to the stored default, so any raised scaling applies to
			// one use only.
			entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("defaultcooldown")));
		}
	}
}
