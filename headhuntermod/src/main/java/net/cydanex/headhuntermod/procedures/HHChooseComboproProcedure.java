/*
 * Sets the entity's next combo by writing a name into its currentcombo persistent string, based on
 * the HHMusicTimer of the entity whose UUID it keeps under nearestplayeruuid. If that UUID cannot
 * be resolved, or the timer reads 0, the call picks no combo. It instead scans a box around the
 * entity and stores the closest player's UUID, or hands off to HHRandomlyChooseProcedure when the
 * box holds no player. Otherwise the timer selects one of five branches, and a single random draw
 * picks a weighted combo within it.
 */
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
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;

/**
 * Keeps no state of its own, so everything it reads or writes lives in the entity's persistent
 * data or the player's capability.
 */
public class HHChooseComboproProcedure {
	/**
	 * Picks the next combo from the nearest player's HHMusicTimer. A single random draw decides
	 * every branch.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double randint = 0;
		Entity nearestplayer = null;
		// Math.random gives a value in [0, 1), so the last else of each branch covers the top of
		// that range.
		randint = Math.random();
		// The stored UUID is resolved only on a ServerLevel. A string that fails to parse is
		// caught and gives null.
		nearestplayer = world instanceof ServerLevel _serverLevel ? new Function<String, Entity>() {
			@Override
			public Entity apply(String uuid) {
				try {
					return _serverLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
				} catch (Exception e) {
					return null;
				}
			}
		}.apply(entity.getPersistentData().m_128461_("nearestplayeruuid")) : null;
		// With no resolvable player, this call only refreshes the stored nearest player and picks
		// no combo. It falls back to a random choice when no player is in range.
		if (null == nearestplayer) {
			// The box is sized 100 on each axis and centred on the entity.
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (100), (100), (100)), e -> true).isEmpty()) {
				{
					// Players are sorted by squared distance, so the first one is the nearest.
					String _setval = ((Entity) world.m_6443_(Player.class,
							AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (100), (100), (100)), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null))
											.m_20149_();
					// The UUID stays on the entity, so later calls resolve this player directly
					// and scan again only when it fails to resolve or their timer reads 0.
					entity.getPersistentData().m_128359_("nearestplayeruuid", _setval);
				}
				// This makes nearestplayer the player just stored, though nothing later in this
				// call reads it.
				nearestplayer = world instanceof ServerLevel _serverLevel ? new Function<String, Entity>() {
					@Override
					public Entity apply(String uuid) {
						try {
							return _serverLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
				}.apply(entity.getPersistentData().m_128461_("nearestplayeruuid")) : null;
			} else {
				// With no player in range, the choice passes to HHRandomlyChooseProcedure, which
				// is given only the entity.
				HHRandomlyChooseProcedure.execute(entity);
			}
		} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer == 0) {
			// A timer of exactly 0 is handled like a missing player: the nearest player is looked
			// up again and currentcombo is left unchanged.
			if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (100), (100), (100)), e -> true).isEmpty()) {
				{
					// The player list is queried again here rather than reused from the emptiness
					// check above.
					String _setval = ((Entity) world.m_6443_(Player.class,
							AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), (100), (100), (100)), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null))
											.m_20149_();
					entity.getPersistentData().m_128359_("nearestplayeruuid", _setval);
				}
				nearestplayer = world instanceof ServerLevel _serverLevel ? new Function<String, Entity>() {
					@Override
					public Entity apply(String uuid) {
						try {
							return _serverLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
				}.apply(entity.getPersistentData().m_128461_("nearestplayeruuid")) : null;
			} else {
				// As in the branch for an unresolved player, an empty box falls back to the random
				// choice.
				HHRandomlyChooseProcedure.execute(entity);
			}
		} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 261 && (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 860) {
			// Below 0.2 gives attackpro2 and 0.2 to 0.4 gives attackpro1. Everything else,
			// including exactly 0.2, gives attackpro3, so attackpro3 takes about 60%.
			if (randint < 0.2) {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro2");
			} else if (randint > 0.2 && randint < 0.4) {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro1");
			} else {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro3");
			}
		} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 1901 && (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 2300) {
			// Below 0.4 gives defencepro2 (40%), and anything else, including exactly 0.4, gives
			// defencepro1.
			if (randint < 0.4) {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro2");
			} else {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro1");
			}
		} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 1101 && (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 1900) {
			// Below 0.1 gives defencepro1 (10%), up to 0.35 gives defencepro2 (25%), up to 0.8
			// gives attackpro2 (45%), and the rest gives attackpro1. Values exactly on a bound go
			// to attackpro1.
			if (randint < 0.1) {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro1");
			} else if (randint > 0.1 && randint < 0.35) {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro2");
			} else if (randint > 0.35 && randint < 0.8) {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro2");
			} else {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro1");
			}
		} else if ((nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer >= 861 && (nearestplayer.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicTimer <= 1100) {
			// Below 0.3 gives attackpro2, 0.3–0.6 gives attackpro1, and the rest gives attackpro3
			// (about 40%).
			if (randint < 0.3) {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro2");
			} else if (randint > 0.3 && randint < 0.6) {
				// For example, a timer of 1000 with a draw of 0.45 skips the first test and stores
				// hhattackpro1. A draw of exactly 0.3 or 0.6 falls through to attackpro3.
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro1");
			} else {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro3");
			}
		} else {
			// Timers that no range above matches, such as 1 to 260, anything above 2300, negatives
			// or fractions between the ranges, use the same weights as the 1101–1900 branch.
			if (randint < 0.1) {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro1");
			} else if (randint > 0.1 && randint < 0.35) {
				entity.getPersistentData().m_128359_("currentcombo", "hhdefencepro2");
			} else if (randint > 0.35 && randint < 0.8) {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro2");
			} else {
				entity.getPersistentData().m_128359_("currentcombo", "hhattackpro1");
			}
		}
	}
}
