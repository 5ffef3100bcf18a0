/*
 * Syncs a body-double entity to another entity on each call. It sets the double's no-physics flag
 * and looks up the entity whose UUID string is stored under "headhunterbodydouble". If found, it
 * copies that entity's position and rotations onto the double; otherwise it discards the double on
 * the server. It then counts calls in "existtimer", sets a texture on the first call, and discards
 * the double once the count reaches a limit chosen by "numbercode".
 */
package net.cydanex.headhuntermod.procedures;

import com.mojang.util.UUIDTypeAdapter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.cydanex.headhuntermod.entity.HeadHunterDoubleBodyEntity;

public class HeadHunterDoubleBodyTickProProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity mainheadhunter = null;
		entity.f_19811_ = true;
		// The lookup happens only on a ServerLevel. On the client the test sees null and takes the
		// else branch, but that branch's client-side check keeps the double from being removed
		// there.
		if (null != (world instanceof ServerLevel _servLvl
				? new Object() {
					Entity getEntityByUUID(String uuid) {
						Entity _ent = null;
						try {
							// A malformed UUID string makes fromString throw, and the catch turns
							// any failure into null, so the double counts as having no owner.
							_ent = _servLvl.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (Exception e) {
							_ent = null;
						}
						return _ent;
					}
				}.getEntityByUUID((entity.getPersistentData().m_128461_("headhunterbodydouble")))
				: null)) {
			// Repeats the lookup to get the entity itself. The check above ensures it was found,
			// which the dereferences below depend on.
			mainheadhunter = (world instanceof ServerLevel _servLvl)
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
					}.getEntityByUUID((entity.getPersistentData().m_128461_("headhunterbodydouble")))
					: null;
			{
				Entity _ent = (entity);
				_ent.m_6021_((mainheadhunter.m_20185_()), (mainheadhunter.m_20186_()),
						(mainheadhunter.m_20189_()));
				if (_ent instanceof ServerPlayer _serverPlayer) {
					// A player is also moved through its connection so its client gets the new
					// position. It keeps its own yaw and pitch here, before the rotation copy
					// below.
					_serverPlayer.f_8906_.m_9774_((mainheadhunter.m_20185_()), (mainheadhunter.m_20186_()),
							(mainheadhunter.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
				}
			}
			{
				Entity _ent = (entity);
				_ent.m_146922_((mainheadhunter.m_146908_()));
				_ent.m_146926_((mainheadhunter.m_146909_()));
				// Body and head yaw are set to the copied yaw so the whole model faces the owner's
				// direction.
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				// The previous-tick rotations are overwritten too, so no turn is interpolated from
				// the old facing.
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		} else {
			// Even after a discard here, the timer logic below still runs in this call.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
		// Stored as a double. If the key starts at 0, the first call makes it 1.
		entity.getPersistentData().m_128347_("existtimer", ((entity.getPersistentData().m_128459_("existtimer")) + 1));
		// This branch is tested first, so the texture is set only at count 1 and the lifetime
		// checks apply from count 2.
		if (entity.getPersistentData().m_128459_("existtimer") == 1) {
			if (entity instanceof HeadHunterDoubleBodyEntity animatable)
				animatable.setTexture("headhunterexperimentaltexture");
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 100)
				&& (entity.getPersistentData().m_128459_("numbercode") == 1)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 83)
				&& (entity.getPersistentData().m_128459_("numbercode") == 2)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 83)
				&& (entity.getPersistentData().m_128459_("numbercode") == 3)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 100)
				&& (entity.getPersistentData().m_128459_("numbercode") == 4)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 64)
				&& (entity.getPersistentData().m_128459_("numbercode") == 5)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 105)
				&& (entity.getPersistentData().m_128459_("numbercode") == 6)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 167)
				&& (entity.getPersistentData().m_128459_("numbercode") == 7)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if ((entity.getPersistentData().m_128459_("existtimer") >= 288)
				&& (entity.getPersistentData().m_128459_("numbercode") == 8)) {
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
