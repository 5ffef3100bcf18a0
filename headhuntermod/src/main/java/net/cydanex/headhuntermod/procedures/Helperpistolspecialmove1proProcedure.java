/*
 * Drives a short-lived pistol helper entity and is called repeatedly with its position. The first
 * call marks it started, zeroes both counters and, if it has a target, aims one block above the
 * target's position and fires a silent shot. Each later call advances helperpistolexisttimer. At
 * 25 the helper is removed when m_5776_ is false. While the timer is below 20 and a multiple of 6
 * (6, 12, 18), it fires a volley of exactly six silent shots: first at nearby non-allied living
 * entities, nearest first, then in random directions for any shots left.
 */
package net.cydanex.headhuntermod.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Helperpistolspecialmove1proProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String alliedteam = "";
		DamageSource gunshot = new DamageSource("generic");
		DamageSource slam = new DamageSource("generic");
		DamageSource kick = new DamageSource("generic");
		DamageSource charge = new DamageSource("generic");
		double launchfactor = 0;
		double scaling = 0;
		double blastdamagevalue = 0;
		double ignitedamagevalue = 0;
		double finisherblastsize = 0;
		double maxhp100to300 = 0;
		double numbersmokeparticles = 0;
		double explosionpower = 0;
		double sidewayslaunchfactor = 0;
		double numberexplosionparticles = 0;
		double pistoldamage = 0;
		double maxhpbelow100 = 0;
		double maxhpplayer = 0;
		double mobdamage = 0;
		double upwardslaunchfactor = 0;
		double maxhpabove300 = 0;
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_(999);
		// The flag is a string, so an absent key or any value other than "true" counts as the
		// first call.
		if (("true").equals(entity.getPersistentData().m_128461_("started")) == false) {
			entity.getPersistentData().m_128359_("started", "true");
			entity.getPersistentData().m_128347_("helperpistolexisttimer", 0);
			entity.getPersistentData().m_128347_("helperpistoltimesfired", 0);
			alliedteam = entity.getPersistentData().m_128461_("alliedteam");
			if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
								((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1),
								(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
				SilentpistolshootProcedure.execute(world, entity);
			}
		} else {
			alliedteam = entity.getPersistentData().m_128461_("alliedteam");
			// One step per call: after the first call the timer reads 1, so volleys fall on 6, 12
			// and 18 and removal on 25.
			entity.getPersistentData().m_128347_("helperpistolexisttimer", (entity.getPersistentData().m_128459_("helperpistolexisttimer") + 1));
			if (entity.getPersistentData().m_128459_("helperpistolexisttimer") >= 25) {
				if (!entity.f_19853_.m_5776_())
					entity.m_146870_();
			} else if (entity.getPersistentData().m_128459_("helperpistolexisttimer") < 20
					&& entity.getPersistentData().m_128459_("helperpistolexisttimer") % 6 == 0) {
				{
					// The search is a cube of half-size 35 around a point 15 above the given
					// position, sorted by distance to that point, so the closest valid targets
					// take the six shots.
					final Vec3 _center = new Vec3(x, (y + 15), z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(35), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Caps the aimed shots at six per volley; the loop keeps iterating, but
						// nothing more fires.
						if (entity.getPersistentData().m_128459_("helperpistoltimesfired") < 6) {
							// A target must be living and have a different "alliedteam" string;
							// players are also skipped when their abilities flag f_35937_ is set.
							// The helper itself may fall inside the box but fails the team check.
							if (entityiterator instanceof LivingEntity && !alliedteam.equals(entityiterator.getPersistentData().m_128461_("alliedteam"))
									&& (!(entityiterator instanceof Player _plr) || !_plr.m_150110_().f_35937_)) {
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1), entityiterator.m_20189_()));
								SilentpistolshootProcedure.execute(world, entity);
								entity.getPersistentData().m_128347_("helperpistoltimesfired", (entity.getPersistentData().m_128459_("helperpistoltimesfired") + 1));
							}
						}
					}
				}
				// Tops the volley up to six with shots at random yaw and pitch in -179..179, so
				// with no valid targets all six are random.
				while (entity.getPersistentData().m_128459_("helperpistoltimesfired") < 6) {
					{
						Entity _ent = entity;
						_ent.m_146922_(Mth.m_216271_(RandomSource.m_216327_(), -179, 179));
						_ent.m_146926_(Mth.m_216271_(RandomSource.m_216327_(), -179, 179));
						// Copies the new rotation into the body, head and previous-rotation
						// fields, so none of them keeps the old facing before the shot.
						_ent.m_5618_(_ent.m_146908_());
						_ent.m_5616_(_ent.m_146908_());
						_ent.f_19859_ = _ent.m_146908_();
						_ent.f_19860_ = _ent.m_146909_();
						if (_ent instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
					SilentpistolshootProcedure.execute(world, entity);
					entity.getPersistentData().m_128347_("helperpistoltimesfired", (entity.getPersistentData().m_128459_("helperpistoltimesfired") + 1));
				}
				// Reset so the next volley again fires six shots.
				entity.getPersistentData().m_128347_("helperpistoltimesfired", 0);
			}
		}
	}
}
