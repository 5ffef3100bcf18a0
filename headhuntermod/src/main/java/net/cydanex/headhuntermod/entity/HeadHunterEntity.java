/*
 * A boss monster whose fight is a string state machine kept in its persistent data. Each tick it
 * runs the music, target and info procedures, then either the awakening procedure or the procedure
 * for the move named in headhuntercurrentmove. When that move is "none", a cooldown counts down
 * and a combo is chosen and started. Goals, spawning, damage and player contact each hand off to
 * procedures too. procedurePredicate chooses the animation from a procedure's answer or from the
 * name stored by setAnimation and its variants.
 */
package net.cydanex.headhuntermod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.cydanex.headhuntermod.procedures.*;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HeadHunterEntity extends Monster implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * This is the fallback animation name. "empty" means none, and procedurePredicate stops the
	 * controller when neither source gives a name.
	 */
	private String animationprocedure = "empty";
	/**
	 * Set by overrideAnimation and cleared by the next predicate call, after it forces the
	 * controller to reload.
	 */
	private boolean restartAnimation = false;
	private boolean loopAnimation = false;
	private String texture = "headhunter";

	public HeadHunterEntity(EntityType<HeadHunterEntity> type, Level world) {
		super(type, world);
		// Each new instance starts with HHMusicType set to "defaultmusic" at construction.
		getPersistentData().m_128359_("HHMusicType", "defaultmusic");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22276_, 300).m_22268_(Attributes.f_22284_, 4).m_22268_(Attributes.f_22281_, 3)
				.m_22268_(Attributes.f_22277_, 64).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Melee at priority 1 outranks the stroll at 2. Both goals start only if
		// HHStopGoalProProcedure also returns true, so a single false from it blocks both.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && HHStopGoalProProcedure.execute(HeadHunterEntity.this);
			}
		});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && HHStopGoalProProcedure.execute(HeadHunterEntity.this);
			}
		});
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after the inherited setup and returns its result unchanged.
		HeadHunterspawninitialiseProcedure.execute(this);
		return retval;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure sees every hit attempt, with the entity from source.m_7639_(), before
		// super decides whether the damage lands, including hits that super then rejects.
		HH_Hurt_proProcedure.execute(this, source.m_7639_());
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		HHCollisionDoDamageProProcedure.execute(this, sourceentity);
	}

	/**
	 * The server tick: music and target, then the awakening or the current move, each move's
	 * procedure being called once per tick while it is current.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		// Either check ends the tick before any procedure runs, so the fight only advances when
		// both are false.
		if (this.f_19853_.m_5776_() || this.m_21224_())
			return;
		double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
		CompoundTag data = this.getPersistentData();
		HHMusicAndTargetProProcedure.execute(this.f_19853_, x, y, z, this);
		HHMusicmovementcdProProcedure.execute(this.f_19853_, x, y, z, this);
		if (this.m_5448_() != null)
			HHInfoCollectionproProcedure.execute(this);
		// The awakening flag overrides the rest: while it is set, no move, combo or cooldown runs.
		if (data.m_128471_("headhunterstartawakening")) {
			AwakenProcedure.execute(this.f_19853_, x, y, z, this);
			return;
		}
		switch (data.m_128461_("headhuntercurrentmove")) {
			case "none" -> {
				// Counts down on every idle tick, even without a target. A cooldown of 20 reaches
				// 0 after 20 idle ticks, then keeps going negative, so a combo can start on the
				// first tick a target appears.
				data.m_128347_("movecooldown", data.m_128459_("movecooldown") - 1);
				if (data.m_128459_("movecooldown") <= 0 && this.m_5448_() != null) {
					if (data.m_128461_("currentcombo").equals("none"))
						HHChooseComboproProcedure.execute(this.f_19853_, this);
					// Read again after choosing, so a combo picked this tick starts at once. If it
					// is still "none", the next tick tries again.
					switch (data.m_128461_("currentcombo")) {
						case "none" -> {
						}
						case "hhattackpro1" -> HHAttackpro1Procedure.execute(this);
						case "hhantiairpro1" -> HHAntiAirpro1Procedure.execute(this);
						// An unknown combo name is put back to "none", so choosing starts over.
						default -> data.m_128359_("currentcombo", "none");
					}
				}
			}
			case "walking" -> WalkingproProcedure.execute(this);
			case "chargestart" -> ChargeProcedure.execute(this);
			case "chargefinisher" -> ChargefinisherProcedure.execute(this.f_19853_, this);
			case "counterstance" -> CounterstanceProcedure.execute(this);
			case "counterhold" -> CounterholdProcedure.execute(this.f_19853_, this);
			case "counterfail" -> CounterfailProcedure.execute(this);
			case "counterattack" -> CounterattackProcedure.execute(this.f_19853_, this);
			case "dodgeback" -> DodgebackProcedure.execute(this);
			case "dodgefront" -> DodgefrontProcedure.execute(this);
			case "dodgeleft" -> DodgeleftProcedure.execute(this);
			case "dodgeright" -> DodgerightProcedure.execute(this);
			case "doubleslash" -> HHDoubleSlashProcedure.execute(this.f_19853_, this);
			case "leftkickslam" -> LeftkickslamProcedure.execute(this.f_19853_, this);
			case "rightkickpistol" -> RightkickpistolProcedure.execute(this.f_19853_, this);
			case "pistoltripleshot" -> PistolTripleShotProcedure.execute(this.f_19853_, this);
			case "jumpsmashhold" -> JumpsmashholdProcedure.execute(this.f_19853_, this);
			case "jumpfinisher" -> JumpfinisherProcedure.execute(this.f_19853_, this);
			case "dash" -> DashProcedure.execute(this.f_19853_, x, y, z, this);
			default -> {
				// A move with no procedure here ends at once.
				data.m_128347_("timer", 0);
				data.m_128359_("headhuntercurrentmove", "none");
			}
		}
	}

	public void setAnimation(String animation) {
		this.animationprocedure = animation;
		// Leaves restartAnimation as it is, so the controller is not forced to reload.
		this.loopAnimation = false;
	}

	/** Plays the animation from its start now. */
	public void overrideAnimation(String animation) {
		this.animationprocedure = animation;
		this.restartAnimation = true;
		this.loopAnimation = false;
	}

	/** Plays the animation from its start and loops it; asked again while it loops, it goes on. */
	public void loopoverrideAnimation(String animation) {
		// Example: calling with "run" twice restarts it only the first time, while calling with
		// another name during the "run" loop restarts with the new name.
		if (!this.loopAnimation || !animation.equals(this.animationprocedure))
			overrideAnimation(animation);
		this.loopAnimation = true;
	}

	public void changeTextureToExperimental() {
		this.texture = "headhunterexperimentaltexture";
	}

	public String getTexture() {
		return this.texture;
	}

	private PlayState procedurePredicate(AnimationEvent<HeadHunterEntity> event) {
		// A name from the procedure wins; "empty" from it falls back to the stored name.
		String animation = HHanimationproProcedure.execute(this.f_19853_, this);
		if (animation.equals("empty"))
			animation = this.animationprocedure;
		if (animation.equals("empty"))
			return PlayState.STOP;
		if (this.restartAnimation) {
			event.getController().markNeedsReload();
			this.restartAnimation = false;
		}
		// The loop flag counts only when the chosen name equals the stored one. A name chosen by
		// the procedure loops only if HHanimationloopproProcedure says so.
		boolean loop = (this.loopAnimation && animation.equals(this.animationprocedure)) || HHanimationloopproProcedure.execute(this);
		event.getController().setAnimation(new AnimationBuilder().addAnimation(animation, loop ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// 4 is the transition length, in ticks, over which GeckoLib blends between animations.
		data.addAnimationController(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
