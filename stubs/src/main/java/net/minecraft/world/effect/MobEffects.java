// Stand-in (stubs/) for the host's net.minecraft.world.effect.MobEffects: plain, only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.Attributes;

/** The vanilla effects the mod names; Speed and Slowness change the movement speed, the rest do no work here. */
public class MobEffects {
	public static final MobEffect f_19596_ = vanilla(MobEffectCategory.BENEFICIAL).multiplyTotal(Attributes.f_22279_, 0.2);
	public static final MobEffect f_19597_ = vanilla(MobEffectCategory.HARMFUL).multiplyTotal(Attributes.f_22279_, -0.15);
	public static final MobEffect f_19599_ = vanilla(MobEffectCategory.HARMFUL);
	public static final MobEffect f_19600_ = vanilla(MobEffectCategory.BENEFICIAL);
	public static final MobEffect f_19605_ = vanilla(MobEffectCategory.BENEFICIAL);
	public static final MobEffect f_19606_ = vanilla(MobEffectCategory.BENEFICIAL);
	public static final MobEffect f_19613_ = vanilla(MobEffectCategory.HARMFUL);
	public static final MobEffect f_19614_ = vanilla(MobEffectCategory.HARMFUL);
	public static final MobEffect f_19615_ = vanilla(MobEffectCategory.HARMFUL);
	public static final MobEffect f_19620_ = vanilla(MobEffectCategory.HARMFUL);

	private static MobEffect vanilla(MobEffectCategory category) {
		return new MobEffect(category, 0) {
		};
	}
}
