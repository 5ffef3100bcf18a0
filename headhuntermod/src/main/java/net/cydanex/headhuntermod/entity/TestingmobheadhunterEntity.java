/*
 * A GeckoLib-enabled Monster with no animation controllers and the fixed texture name
 * "headhunter". Two hooks call procedures after the Monster behaviour. m_6518_ takes super's
 * result first, calls TestMobCanAttackSpawnProProcedure with no arguments and returns that result
 * unchanged. m_6123_ runs super and then passes the level, this entity and the player to
 * TestMobCanAttackTestingProProcedure.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.cydanex.headhuntermod.procedures.TestMobCanAttackSpawnProProcedure;
import net.cydanex.headhuntermod.procedures.TestMobCanAttackTestingProProcedure;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TestingmobheadhunterEntity extends Monster implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public TestingmobheadhunterEntity(EntityType<TestingmobheadhunterEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Uses Monster.m_33035_() as it is, rather than the Mob.m_21552_() builder that the helper
		// entities start from.
		return Monster.m_33035_();
	}

	public String getTexture() {
		return "headhunter";
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		TestMobCanAttackSpawnProProcedure.execute();
		return retval;
	}

	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		TestMobCanAttackTestingProProcedure.execute(this.f_19853_, this, sourceentity);
	}

	/**
	 * No controller is added, so GeckoLib has no animation to run for this entity even though the
	 * factory exists.
	 */
	@Override
	public void registerControllers(AnimationData data) {
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
