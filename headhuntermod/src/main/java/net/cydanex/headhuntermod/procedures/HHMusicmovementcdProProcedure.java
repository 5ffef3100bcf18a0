/*
 * Sets an entity's two cooldown keys from a player's music progress, using the entity's persistent
 * data as its only state between calls. A player is found first through the UUID stored under
 * "nearestplayeruuid". If that lookup fails, or that player's timer is 0, players in a box around
 * (x, y, z) are searched, and the one ranked first by m_20275_ is stored. That player's
 * HHMusicTimer, advanced by HHMusicTimerProProcedure, picks a band and so a factor.
 * "truedefaultcooldown" is the base every factor multiplies and is never written here.
 */
package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;

/**
 * Rewrites "defaultcooldown" and "cooldownscaled" as "truedefaultcooldown" times a factor taken
 * from the tracked player's HHMusicTimer. Nothing is written unless "HHMusicType" is
 * "defaultmusic".
 */
public class HHMusicmovementcdProProcedure {
	/**
	 * x, y and z only centre the player search; the entity's own position is not read. The UUID
	 * lookups need a ServerLevel. On any other LevelAccessor, the only cooldown writes possible
	 * are the ×1.3 ones made when the search finds nobody.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This is held only for this call; between calls the player is remembered solely as the
		// "nearestplayeruuid" string.
		Entity nearestplayer = null;
		// Cooldowns are scaled by how far the nearest player's music track has progressed
		if ("defaultmusic"
				.equals((entity.getPersistentData().m_128461_("HHMusicType")))) {
			// The stored UUID is resolved again on every call. A string that fails to parse is
			// caught and gives null, which sends control to the area search below.
			nearestplayer = (world instanceof ServerLevel _servLvl)
					? new Object() {
						Entity getEntityByUUID(String uuid) {
							Entity _ent = null;
							try {
								// If the UUID names an entity that is not a player, its capability
								// lookup falls back to a fresh PlayerVariables with timer 0, so it
								// is dropped below like an idle player.
								_ent = _servLvl.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (Exception e) {
								_ent = null;
							}
							return _ent;
						}
					}.getEntityByUUID((entity.getPersistentData().m_128461_("nearestplayeruuid")))
					: null;
			// A timer of exactly 0 counts the same as having no player, so a player whose track is
			// not running is dropped and the area is searched again.
			if ((null != nearestplayer
					&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 0)) {
				// With nearestplayer null, the same call goes on to the area search. If that
				// search finds the same player, its UUID is stored and resolved again, and its
				// timer of 0 falls into the acquiring chain's lowest band: truedefaultcooldown 20
				// becomes 20 × 0.7 = 14.
				nearestplayer = null;
			}
			// Each band test calls getCapability again, but they all read the same player object,
			// so one timer value decides the whole chain.
			if ((null != nearestplayer)) {
				// Bands are tested top-down. 61 already matches the 61–600 band, so the "<= 61"
				// branch only sees 60 and below. Values 601–660 and above 2336 fall through to the
				// ×1 default. Example: truedefaultcooldown 20 at timer 1000 gives 20 × 1.2 = 24.
				if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 1701
						&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 2336) {
					// One value before each band's upper bound (2335, 1699, 899, 599, and 60 in
					// the lowest band), "currentcombo" is reset to "none" and "ComboProgress" to
					// 0.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 2335) {
						// The reset and the cooldown write happen on the same call, so at timer
						// 2335 the entity loses its combo and still gets the ×1.35 cooldown.
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					// Both keys always get the same value. "truedefaultcooldown" is only read
					// here, so repeated calls never compound the factor.
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.35));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.35));
				} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 901
						&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 1700) {
					// Example: timer 1699 clears the combo and writes truedefaultcooldown × 1.2;
					// timer 1700 writes the same factor without the reset.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 1699) {

						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.2));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.2));
				} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 661
						&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 900) {
					// At 899 the combo is cleared; timers 661 through 900 all give ×0.8, so 20
					// becomes 16.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 899) {

						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
				} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 61
						&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 600) {
					// Here the factor drops to ×0.6: truedefaultcooldown 20 at timer 300 gives 12.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 599) {
						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.6));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.6));
				} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 61) {
					// This test has no lower bound, so negative timers land here too. A timer of 0
					// never reaches it in this chain, because such a player was dropped above.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 60) {

						entity.getPersistentData().m_128359_("currentcombo", "none");
						entity.getPersistentData().m_128347_("ComboProgress", 0);
					}
					// Example: truedefaultcooldown 40 at timer 30 gives 32, with no combo reset
					// since 30 is not 60.
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
				} else {
					// Reached for timers 601 to 660 and above 2336: truedefaultcooldown 40 stays
					// 40.
					entity.getPersistentData().m_128347_("defaultcooldown",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1));
					entity.getPersistentData().m_128347_("cooldownscaled",
							((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1));
				}
			} else if (null == ((world
					.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100),
							e -> true)
					.stream().sorted(new Object() {
						// Players are ordered by m_20275_ from (x, y, z), lowest first. The e ->
						// true filter keeps every player the box query returns, whatever their
						// game mode or team.
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf(x, y, z)).findFirst().orElse(null)))) {
				// With no player in the box the factor is ×1.3, so 20 becomes 26.
				// "nearestplayeruuid" is left as it was, so the next call tries that old UUID
				// before searching again.
				entity.getPersistentData().m_128347_("defaultcooldown",
						((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.3));
				entity.getPersistentData().m_128347_("cooldownscaled",
						((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.3));
			} else {
				// The search runs again here, and the first result's m_20149_ string is stored so
				// later calls can resolve it directly instead of searching.
				entity.getPersistentData().m_128359_("nearestplayeruuid",
						((world
								.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100),
										e -> true)
								.stream().sorted(new Object() {
									// This repeats the box query and ordering of the null check
									// above. It relies on that check having just found a player,
									// as m_20149_() is called on the result with no null test.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator
												.comparingDouble((Entity _entcnd) -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(x, y, z)).findFirst().orElse(null)).m_20149_()));
				nearestplayer = (world instanceof ServerLevel _servLvl)
						? new Object() {
							Entity getEntityByUUID(String uuid) {
								Entity _ent = null;
								try {
									_ent = _servLvl.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (Exception e) {
									_ent = null;
								}
								return _ent;
							}
						}.getEntityByUUID((entity.getPersistentData().m_128461_("nearestplayeruuid")))
						: null;
				// This is null when the world is not a ServerLevel; in that case neither key is
				// written on this call.
				if ((null != nearestplayer)) {
					// The bands are the same as above, but on the call that acquires a player the
					// factors are 1.5, 1.2, 0.8, 0.5 and 0.7 rather than 1.35, 1.2, 0.8, 0.6 and
					// 0.8.
					if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 1701
							&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 2336) {
						// Example: a newly acquired player at timer 2000 gives truedefaultcooldown
						// 20 × 1.5 = 30. The same player on a later call, found by stored UUID,
						// gives 27.
						if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 2335) {

							entity.getPersistentData().m_128359_("currentcombo", "none");
							entity.getPersistentData().m_128347_("ComboProgress", 0);
						}
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.5));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.5));
					} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 901
							&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 1700) {
						// The 901–1700 band is the only one whose factor, ×1.2, is the same in
						// both chains.
						if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 1699) {

							entity.getPersistentData().m_128359_("currentcombo", "none");
							entity.getPersistentData().m_128347_("ComboProgress", 0);
						}
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.2));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1.2));
					} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 661
							&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 900) {
						if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 899) {

							entity.getPersistentData().m_128359_("currentcombo", "none");
							entity.getPersistentData().m_128347_("ComboProgress", 0);
						}
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.8));
					} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 61
							&& (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 600) {
						if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 599) {
							entity.getPersistentData().m_128359_("currentcombo", "none");
							entity.getPersistentData().m_128347_("ComboProgress", 0);
						}
						// Example: truedefaultcooldown 40 at timer 300 gives 20 here, and 24 on
						// later calls through the first chain.
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.5));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.5));
					} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 61) {
						if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 60) {
							entity.getPersistentData().m_128359_("currentcombo", "none");
							entity.getPersistentData().m_128347_("ComboProgress", 0);
						}
						// Timers 0 to 60 land here; at exactly 60 the combo is also cleared.
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.7));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 0.7));
					} else {
						// Timers 601–660 and above 2336 again keep truedefaultcooldown unchanged.
						entity.getPersistentData().m_128347_("defaultcooldown",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1));
						entity.getPersistentData().m_128347_("cooldownscaled",
								((entity.getPersistentData().m_128459_("truedefaultcooldown")) * 1));
					}
				}
			}
		}
	}
}
