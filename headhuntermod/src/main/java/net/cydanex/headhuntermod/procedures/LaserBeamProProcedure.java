/*
 * Runs one tick of a sweeping laser attack fired by the entity passed in. A ray cast 100 units out
 * from m_20299_(1f) along m_20252_(1f) fixes the beam direction, 35 particle points are drawn
 * along it, and every fifth tick entities near those points take damage. Every third tick the
 * entity may retarget onto a Spider, then nudges its pitch and yaw toward its target using the
 * rotation of a Directionlock2Entity aimed at that target. The persistent "laserbeamtimer" is the
 * only state carried between calls and ends the beam at 201.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.entity.Directionlock2Entity;
import net.cydanex.headhuntermod.init.HeadhunterModModEntities;
import net.cydanex.headhuntermod.init.HeadhunterModModParticleTypes;

public class LaserBeamProProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Vec3 movementvector = new Vec3(0, 0, 0);
		// Placeholder: the damage branch swaps in an EntityDamageSource naming this entity before
		// any hit, so this "generic" source never deals damage.
		DamageSource damagesource = new DamageSource("generic");
		double targetx = 0;
		double targety = 0;
		double targetz = 0;
		// Bumped by 2 before each use, so the 35 points sit at 2, 4, and so on up to 70 units
		// along the beam.
		double scaling = 0;
		double rotatespeed = 0;
		double verticalrotatespeed = 0;
		double rotationcurrent = 0;
		double rotationspawn = 0;
		// The same ray cast runs three times, once per coordinate, and each run keeps one integer
		// coordinate of the block position in its result.
		targetx = entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(100)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_();
		targety = entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(100)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_();
		targetz = entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(100)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_();
		// Unit direction from the entity's own coordinates, not the ray's start, to the hit
		// block's position: an entity at (0, 64, 0) and a hit block at (10, 64, 0) give (1, 0, 0).
		movementvector = new Vec3(targetx, targety, targetz).m_82546_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_82541_();
		// Incremented before every test below, so the first call sees 1: damage falls on 5, 10,
		// 15, steering on 3, 6, 9, both on 15, and the end check on 201.
		entity.getPersistentData().m_128347_("laserbeamtimer", (entity.getPersistentData().m_128459_("laserbeamtimer") + 1));
		if (entity.getPersistentData().m_128459_("laserbeamtimer") % 5 == 0) {
			damagesource = new EntityDamageSource("generic.player", entity);
			// Each point gets a TEST_PARTICLE_2 through m_7106_ with 1.5 times the direction as
			// its last three arguments, plus, on a ServerLevel, TEST_PARTICLE through m_8767_ with
			// 3, 1, 1, 1, 0.1.
			for (int index0 = 0; index0 < 35; index0++) {
				scaling = scaling + 2;
				world.m_7106_(HeadhunterModModParticleTypes.TEST_PARTICLE_2.get(), (entity.m_20185_() + movementvector.m_7096_() * scaling), (entity.m_20186_() + movementvector.m_7098_() * scaling + 0), (entity.m_20189_() + movementvector.m_7094_() * scaling),
						(movementvector.m_7096_() * 1.5), (movementvector.m_7098_() * 1.5), (movementvector.m_7094_() * 1.5));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(HeadhunterModModParticleTypes.TEST_PARTICLE.get(), (entity.m_20185_() + movementvector.m_7096_() * scaling), (entity.m_20186_() + movementvector.m_7098_() * scaling + 0), (entity.m_20189_() + movementvector.m_7094_() * scaling), 3, 1, 1, 1, 0.1);
				{
					Vec3 _center = new Vec3(((entity.m_20185_() + movementvector.m_7096_() * scaling)), ((entity.m_20186_() + movementvector.m_7098_() * scaling + 0)), ((entity.m_20189_() + movementvector.m_7094_() * scaling)));
					// The box reaches 1.5 units each way from the point. Points are 2 apart, so
					// neighbouring boxes overlap by 1 unit and an entity in that overlap is hit
					// once for each box in the same tick.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// A hit needs an "alliedteam" string different from this entity's, a game
						// mode other than spectator, and, for a Player, a false
						// m_150110_().f_35937_. This entity always matches its own team string, so
						// its beam skips it.
						if (!(entityiterator.getPersistentData().m_128461_("alliedteam").equals(entity.getPersistentData().m_128461_("alliedteam")) || new Object() {
							// A ServerPlayer reports its server-side game mode. On a client-side
							// level a Player is looked up through Minecraft.m_91087_() by the id
							// from m_36316_(), and a null lookup counts as not spectator; any
							// other entity returns false.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
								}
								return false;
							}
						}.checkGamemode(entityiterator)) && !((entityiterator instanceof Player _plr ? _plr.m_150110_().f_35937_ : false))) {
							// 8 damage for each box that finds the entity.
							entityiterator.m_6469_(damagesource, 8);
						}
					}
				}
			}
		} else {
			// Non-damage tick: the same beam, and only the count argument of m_8767_ differs, 1
			// instead of 3.
			for (int index1 = 0; index1 < 35; index1++) {
				scaling = scaling + 2;
				world.m_7106_(HeadhunterModModParticleTypes.TEST_PARTICLE_2.get(), (entity.m_20185_() + movementvector.m_7096_() * scaling), (entity.m_20186_() + movementvector.m_7098_() * scaling + 0), (entity.m_20189_() + movementvector.m_7094_() * scaling),
						(movementvector.m_7096_() * 1.5), (movementvector.m_7098_() * 1.5), (movementvector.m_7094_() * 1.5));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(HeadhunterModModParticleTypes.TEST_PARTICLE.get(), (entity.m_20185_() + movementvector.m_7096_() * scaling), (entity.m_20186_() + movementvector.m_7098_() * scaling + 0), (entity.m_20189_() + movementvector.m_7094_() * scaling), 1, 1, 1, 1, 0.1);
			}
		}
		if (entity.getPersistentData().m_128459_("laserbeamtimer") % 3 == 0) {
			// Degrees per steering step; with steering only every third tick, the yaw turns at
			// most 4 degrees per three calls.
			rotatespeed = 4;
			verticalrotatespeed = 1.5;
			{
				// Retargets when there is no target, or, in the else branch, when the target fails
				// m_6084_. Spiders are searched in a box built from this entity's position with
				// sizes 50, 50, 50, sorted by m_20275_ against its coordinates, and the first
				// becomes the target. The query runs once for the emptiness test and again to
				// choose.
				if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null) {
					if (!world.m_6443_(Spider.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 50, 50, 50), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity && ((Entity) world.m_6443_(Spider.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 50, 50, 50), e -> true).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
							}
						}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)) instanceof LivingEntity _ent)
							_entity.m_6710_(_ent);
					}
				} else if (!(entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_6084_()) {
					if (!world.m_6443_(Spider.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 50, 50, 50), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity && ((Entity) world.m_6443_(Spider.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 50, 50, 50), e -> true).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
							}
						}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null)) instanceof LivingEntity _ent)
							_entity.m_6710_(_ent);
					}
				}
			}
			// Steering needs a target, which may have been set just above.
			if (null != (entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null)) {
				if (world instanceof ServerLevel _serverLevelForEntitySpawn) {
					// helper entity that looks at the target; its rotation is used to steer the beam
					Entity _entityForSpawning = new Directionlock2Entity(HeadhunterModModEntities.DIRECTIONLOCK_2.get(), _serverLevelForEntitySpawn);
					// The look call just after aims the helper at a point 1 above the target's Y,
					// and its resulting rotation is what the comparisons below read.
					_entityForSpawning.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
					_entityForSpawning
							.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3((entity instanceof Mob _entGetTarget2 ? _entGetTarget2.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTarget3 ? _entGetTarget3.m_5448_() : null).m_20186_() + 1,
											(entity instanceof Mob _entGetTarget4 ? _entGetTarget4.m_5448_() : null).m_20189_()));
					// Pitch always moves 1.5 up or down and never holds, so near the aim it swings
					// back and forth: helper 10 with entity 9 gives 10.5, then 10 - 10.5 < 0 gives
					// 9.
					if ((_entityForSpawning.m_146909_() - entity.m_146909_()) >= 0) {
						{
							// Copies the new angles into f_19859_, f_19860_ and, for a
							// LivingEntity, f_20884_ and f_20886_, so every rotation field this
							// block touches agrees after the step.
							Entity _ent = entity;
							_ent.m_146922_(entity.m_146908_());
							_ent.m_146926_((float) (entity.m_146909_() + verticalrotatespeed));
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
					} else {
						{
							Entity _ent = entity;
							_ent.m_146922_(entity.m_146908_());
							_ent.m_146926_((float) (entity.m_146909_() - verticalrotatespeed));
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
					}
					// Only the entity's yaw passes through Mth.m_14177_; the helper's yaw is used
					// as read.
					rotationspawn = _entityForSpawning.m_146908_();
					rotationcurrent = Mth.m_14177_(entity.m_146908_());
					// If both yaws have the same sign they are compared directly. With opposite
					// signs, a gap of 180 or more turns the other way across the ±180 seam. For
					// example, current -170 and spawn 170 steps the yaw to -174.
					if (((rotationcurrent < 0) && (rotationspawn < 0)) || ((rotationcurrent >= 0) && (rotationspawn >= 0))) {
						// Same sign: a fixed 4-degree step toward the helper's yaw, so current 30
						// and spawn 90 give 34. Within 4 of the aim it overshoots and swings back.
						if ((rotationspawn - rotationcurrent) >= 0) {
							{
								Entity _ent = entity;
								_ent.m_146922_((float) (entity.m_146908_() + rotatespeed));
								_ent.m_146926_(entity.m_146909_());
								_ent.m_5618_(_ent.m_146908_());
								_ent.m_5616_(_ent.m_146908_());
								_ent.f_19859_ = _ent.m_146908_();
								_ent.f_19860_ = _ent.m_146909_();
								if (_ent instanceof LivingEntity _entity) {
									_entity.f_20884_ = _entity.m_146908_();
									_entity.f_20886_ = _entity.m_146908_();
								}
							}
						} else {
							{
								Entity _ent = entity;
								_ent.m_146922_((float) (entity.m_146908_() - rotatespeed));
								_ent.m_146926_(entity.m_146909_());
								_ent.m_5618_(_ent.m_146908_());
								_ent.m_5616_(_ent.m_146908_());
								_ent.f_19859_ = _ent.m_146908_();
								_ent.f_19860_ = _ent.m_146909_();
								if (_ent instanceof LivingEntity _entity) {
									_entity.f_20884_ = _entity.m_146908_();
									_entity.f_20886_ = _entity.m_146908_();
								}
							}
						}
					} else {
						if (rotationcurrent < 0) {
							if (Math.abs(rotationspawn - rotationcurrent) >= 180) {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity.m_146908_() - rotatespeed));
									_ent.m_146926_(entity.m_146909_());
									_ent.m_5618_(_ent.m_146908_());
									_ent.m_5616_(_ent.m_146908_());
									_ent.f_19859_ = _ent.m_146908_();
									_ent.f_19860_ = _ent.m_146909_();
									if (_ent instanceof LivingEntity _entity) {
										_entity.f_20884_ = _entity.m_146908_();
										_entity.f_20886_ = _entity.m_146908_();
									}
								}
							} else {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity.m_146908_() + rotatespeed));
									_ent.m_146926_(entity.m_146909_());
									_ent.m_5618_(_ent.m_146908_());
									_ent.m_5616_(_ent.m_146908_());
									_ent.f_19859_ = _ent.m_146908_();
									_ent.f_19860_ = _ent.m_146909_();
									if (_ent instanceof LivingEntity _entity) {
										_entity.f_20884_ = _entity.m_146908_();
										_entity.f_20886_ = _entity.m_146908_();
									}
								}
							}
						} else {
							// Current non-negative and spawn negative: a gap of 180 or more steps
							// up across the seam, so 170 and -170 give 174; a smaller gap steps
							// down, so 10 and -20 give 6.
							if (Math.abs(rotationspawn - rotationcurrent) >= 180) {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity.m_146908_() + rotatespeed));
									_ent.m_146926_(entity.m_146909_());
									_ent.m_5618_(_ent.m_146908_());
									_ent.m_5616_(_ent.m_146908_());
									_ent.f_19859_ = _ent.m_146908_();
									_ent.f_19860_ = _ent.m_146909_();
									if (_ent instanceof LivingEntity _entity) {
										_entity.f_20884_ = _entity.m_146908_();
										_entity.f_20886_ = _entity.m_146908_();
									}
								}
							} else {
								{
									Entity _ent = entity;
									_ent.m_146922_((float) (entity.m_146908_() - rotatespeed));
									_ent.m_146926_(entity.m_146909_());
									_ent.m_5618_(_ent.m_146908_());
									_ent.m_5616_(_ent.m_146908_());
									_ent.f_19859_ = _ent.m_146908_();
									_ent.f_19860_ = _ent.m_146909_();
									if (_ent instanceof LivingEntity _entity) {
										_entity.f_20884_ = _entity.m_146908_();
										_entity.f_20886_ = _entity.m_146908_();
									}
								}
							}
						}
					}
					if (!_entityForSpawning.f_19853_.m_5776_())
						_entityForSpawning.m_146870_();
					if (_entityForSpawning instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_serverLevelForEntitySpawn, world.m_6436_(_entityForSpawning.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					world.m_7967_(_entityForSpawning);
				}
			}
		}
		// From 201 on, the server side removes the beam entity; the timer is not reset here.
		if (entity.getPersistentData().m_128459_("laserbeamtimer") >= 201) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
