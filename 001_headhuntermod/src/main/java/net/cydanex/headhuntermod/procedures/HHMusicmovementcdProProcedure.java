package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HHMusicmovementcdProProcedure {
	/**
	 * Sets this entity's defaultcooldown and cooldownscaled from truedefaultcooldown, using the
	 * band that a tracked player's HHMusictimer falls in. For example, a truedefaultcooldown of 40
	 * in the 1701–2300 band gives 40 × 1.35 = 54.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity nearestplayer = null;
		// Looks up the player whose UUID is stored under nearestplayeruuid. A string that fails to
		// parse, or a world that is not a ServerLevel, gives null.
		nearestplayer = ((world instanceof ServerLevel _level) ? new Function<String, Entity>() {
			public Entity apply(String uuid) {
				Entity _ent = null;
				try {
					_ent = _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
				} catch (Exception e) {
					_ent = null;
				}
				return _ent;
			}
		}.apply((entity.getPersistentData().m_128461_("nearestplayeruuid"))) : null);
		if (null != nearestplayer) {
			// A timer of exactly 0 drops the stored player, so the nearby-player search below runs
			// instead.
			if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 0)
				nearestplayer = null;
		}
		if (null != nearestplayer) {
			// Bands are tested from the top down. Timers from 601 to 660, and above 2300, match no
			// band, so both cooldowns keep their previous values.
			if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 1701 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 2300) {
				// The combo reset fires on this one exact value in each band, not on every call
				// inside the band. A timer that never equals 2299 never resets here.
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 2299) {
					entity.getPersistentData().m_128359_("currentcombo", "none");
					entity.getPersistentData().m_128347_("ComboProgress", 0);
				}
				// Both keys always get the same product. Change the two multipliers together so
				// they stay in step.
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.35));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.35));
			} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 901 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 1700) {
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 1699) {
					entity.getPersistentData().m_128359_("currentcombo", "none");
					entity.getPersistentData().m_128347_("ComboProgress", 0);
				}
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.2));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.2));
			} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 661 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 900) {
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 899) {
					entity.getPersistentData().m_128359_("currentcombo", "none");
					entity.getPersistentData().m_128347_("ComboProgress", 0);
				}
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.8));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.8));
			} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 61 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 600) {
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 599) {
					entity.getPersistentData().m_128359_("currentcombo", "none");
					entity.getPersistentData().m_128347_("ComboProgress", 0);
				}
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.5));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.5));
			} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 61) {
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 60) {
					entity.getPersistentData().m_128359_("currentcombo", "none");
					entity.getPersistentData().m_128347_("ComboProgress", 0);
				}
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.7));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.7));
			}
		} else {
			// When no Player is found around (x, y, z), the cooldown is stretched by 1.3 (40
			// becomes 52) and no UUID is stored.
			if ((world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true)).isEmpty()) {
				entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.3));
				entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.3));
			} else {
				// Keeps the first Player after sorting in ascending order by m_20275_ from (x, y,
				// z), and stores its UUID so later calls can use the path above.
				entity.getPersistentData().m_128359_("nearestplayeruuid",
						(((world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
							}
						}.compareDistOf(x, y, z))).findFirst().orElse(null)).m_20149_()));
				// Looks up the UUID that was just stored, so the bands below read that player's
				// timer.
				nearestplayer = ((world instanceof ServerLevel _level) ? new Function<String, Entity>() {
					public Entity apply(String uuid) {
						Entity _ent = null;
						try {
							_ent = _level.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							_ent = null;
						}
						return _ent;
					}
				}.apply((entity.getPersistentData().m_128461_("nearestplayeruuid"))) : null);
				// Unlike the path above, a timer of 0 is not excluded here and falls into the 0.7
				// band. The top band also uses 1.5 here instead of 1.35.
				if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 1701 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 2300) {
					if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 2299) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.5));
					entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.5));
				} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 901 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 1700) {
					if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 1699) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.2));
					entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 1.2));
				} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 661 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 900) {
					if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 899) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.8));
					entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.8));
				} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") >= (double) 61 && nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 600) {
					if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 599) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.5));
					entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.5));
				} else if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") <= (double) 61) {
					if (nearestplayer.getPersistentData().m_128459_("HHMusictimer") == (double) 60) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.7));
					entity.getPersistentData().m_128347_("cooldownscaled", (entity.getPersistentData().m_128459_("truedefaultcooldown") * 0.7));
				}
			}
		}
	}
}
