/*
 * Handles one entity at (x, y, z): it re-checks the value from m_5448_ and passes null to m_6710_
 * when that value fails a removal test. Then, while movecooldown is zero or below, it scans nearby
 * entities. In the scan it may pass m_6710_ the first qualifying survival or adventure player from
 * another alliedteam. It also writes the entity's m_20149_ string and music settings into the
 * player-variables capability of players whose HHMusicMaster no longer resolves. HHMusicMaster,
 * HHLockedMusic and HHMusicLength are shared per player through that capability and pushed with
 * syncPlayerVariables after each write.
 */
package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cydanex.headhuntermod.network.HeadhunterModModVariables;

public class HHMusicAndTargetProProcedure {
	/**
	 * Returns at once on a null entity. A non-Mob entity skips the first block and never passes
	 * the targeting test, but still runs the music claim during the scan.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean allytest = false;
		// m_5448_ is called again in every test below instead of being cached. Non-Mob entities
		// yield null and skip this block.
		if (null != (entity instanceof Mob _mobEntity ? _mobEntity.m_5448_() : null)) {
			if (entity.m_7307_((entity instanceof Mob _mobEntity ? _mobEntity.m_5448_() : null))) {
				allytest = true;
			} else {
				allytest = false;
			}
			// drop the current target if it shares the team, is dead, is too far away or is allied
			if ((entity.getPersistentData().m_128461_("alliedteam").equals((entity instanceof Mob _mobEntity ? _mobEntity.m_5448_() : null).getPersistentData().m_128461_("alliedteam"))
					|| !(entity instanceof Mob _mobEntity ? _mobEntity.m_5448_() : null).m_6084_()
					|| ((new Vec3(x, y, z)).m_82554_(new Vec3((entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20185_(),
							(entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20186_(),
							(entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20189_())) > 80)
					|| (allytest))
					&& (entity instanceof Mob)) {
				// The four removal tests are ORed: same alliedteam string, m_6084_ false, an
				// m_82554_ result above 80 against the value's coordinates, or allytest. For
				// example, a value at distance 81 is cleared even when it is on another team. An
				// exception from m_6710_(null) is printed and swallowed so the scan can still run.
				try {
					if (entity instanceof Mob _entity)
						_entity.m_6710_(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Nothing here lowers movecooldown, so a positive value stops both targeting and music
		// claiming on this call.
		if ((entity.getPersistentData().m_128459_("movecooldown")) <= 0) {
			if (null == (entity instanceof Mob _mobEntity ? _mobEntity.m_5448_() : null)) {
				// The cooldown is reset to 40 only when m_5448_ returns null. With a non-null
				// value it stays at zero or below, so the scan repeats on each call.
				entity.getPersistentData().m_128347_("movecooldown", 40);
			}
			Vec3 _center = new Vec3(x, y, z);
			// Collects every entity (the predicate is always true) in the box built from the
			// centre and grown by m_82400_(50). They are sorted ascending by m_20238_ against the
			// centre, so earlier entries win the targeting test.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center)))
					.collect(Collectors.toList());
			// Targeting and the music claim are checked independently, so one player can pass both
			// in the same iteration.
			for (Entity entityiterator : _entfound) {
				if (entity.m_7307_(entityiterator)) {
					allytest = true;
				} else {
					allytest = false;
				}
				// target a nearby survival or adventure player from another team
				if ((entity instanceof Mob && (entity instanceof Mob _mobEntity2 ? _mobEntity2.m_5448_() : null) == null)
						&& (entityiterator instanceof Player 
						&& ((new Object() {
							// A ServerPlayer passes when f_8941_.m_9290_() is SURVIVAL. For a
							// Player in a level where m_5776_ holds, the m_36316_ id is looked up
							// through Minecraft.m_91087_().m_91403_() and that entry's m_105325_
							// is compared; a missing entry gives false.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
								else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
								return false;
							}
						}.checkGamemode(entityiterator)) || (new Object() {
							// The same check is made against ADVENTURE. Together the two checks
							// accept only survival or adventure players, so creative and spectator
							// players are never chosen.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer)
									return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
								else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
								return false;
							}
						}.checkGamemode(entityiterator)))
						
						&& !(entity.getPersistentData().m_128461_("alliedteam")).equals(entityiterator.getPersistentData().m_128461_("alliedteam"))
						&& !(allytest))) {
					// m_5448_ is read again on every iteration. If it returns non-null after this
					// call, later players fail the null test; with qualifying players at m_20238_
					// 9 and 25, only the first is passed.
					if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
						_entity.m_6710_(_ent);
				}
				// claim the music for players whose music master is gone and who have no locked music
				if (entityiterator instanceof Player && (((world instanceof ServerLevel _servLvl) ? new Object() {
					public Entity getEntityByUUID(String uuid) {
						Entity retval = null;
						// Any exception from parsing or from the lookup becomes null.
						try {
							retval = _servLvl.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							retval = null;
						}
						return retval;
					}
				}.getEntityByUUID((entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHMusicMaster) : null) == null)
						&& (("").equals((entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadhunterModModVariables.PlayerVariables())).HHLockedMusic))) {
					// getEntityByUUID parses this string on later passes. While that lookup
					// returns non-null, no other entity reclaims the player.
					String _setval = (entity.m_20149_());
					// ifPresent skips the write when the capability is absent. The reads above
					// fall back to a fresh PlayerVariables in that case.
					entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.HHMusicMaster = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
					// When awakened, the music type is also copied into HHLockedMusic. That makes
					// the empty-string test fail for this player on later passes for as long as it
					// stays set.
					if (entity.getPersistentData().m_128471_("headhunterfinishedawakening") == true) {
						// HHMusicLength per type: defaultmusic 2300, ConcertoLowDef 2335,
						// IlliakanLowDef 4425, MonarchLowDef 2880, BrelOperaFullLowDef 6615. For
						// example, MonarchLowDef locks "MonarchLowDef" and sets 2880. An unknown
						// type leaves both fields unchanged, although HHMusicMaster is already
						// written.
						if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("defaultmusic"))) {
							String _setval1 = "defaultmusic";
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 2300;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("ConcertoLowDef"))) {
							String _setval1 = "ConcertoLowDef";
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 2335;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("IlliakanLowDef"))) {
							String _setval1 = "IlliakanLowDef";
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 4425;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("MonarchLowDef"))) {
							String _setval1 = "MonarchLowDef";
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 2880;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("BrelOperaFullLowDef"))) {
							String _setval1 = "BrelOperaFullLowDef";
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHLockedMusic = _setval1;
								capability.syncPlayerVariables(entityiterator);
							});
							double _setval2 = 6615;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					} else if (!(entity.getPersistentData().m_128471_("headhunterfinishedawakening") == true)) {
						// The lengths here are the same as in the awakened branch for each type.
						if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("defaultmusic"))) {
							double _setval2 = 2300;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("ConcertoLowDef"))) {
							double _setval2 = 2335;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("IlliakanLowDef"))) {
							double _setval2 = 4425;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("MonarchLowDef"))) {
							double _setval2 = 2880;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						} else if ((entity.getPersistentData().m_128461_("HHMusicType")).equals(("BrelOperaFullLowDef"))) {
							double _setval2 = 6615;
							entityiterator.getCapability(HeadhunterModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.HHMusicLength = _setval2;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
				}
			}
		}
	}
}
