// Stand-in (stubs/) for the host's net.minecraft.world.entity.LivingEntity: plain, only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, hurt (posting LivingHurtEvent), death, effects with their hooks, attributes, equipment. */
public abstract class LivingEntity extends Entity {
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float lastHurt;
	private int deathTime;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private boolean usingItem;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		// A type with no registered attributes falls back here to the base living set; the game
		// keeps no such fallback.
		this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22146_(attribute).m_22135_();
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public int m_21230_() {
		return (int) Math.floor(m_21133_(Attributes.f_22284_));
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		f_20883_ = yBodyRot;
	}

	/** hurt: a shield blocks a source in front, recent hurt time lets only the excess through. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (f_19853_.m_5776_() || m_213877_() || m_21224_())
			return false;
		if (amount > 0 && isBlocked(source))
			return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
		} else {
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		lastHurt = amount;
		return true;
	}

	private boolean isBlocked(DamageSource source) {
		Vec3 from = source.m_7270_();
		if (!m_21254_() || source.m_19378_() || from == null)
			return false;
		Vec3 toward = m_20182_().m_82546_(from).m_82541_();
		return new Vec3(toward.f_82479_, 0, toward.f_82481_).m_82526_(m_20252_(1)) < 0;
	}

	protected void m_6475_(DamageSource source, float amount) {
		// Damage goes straight to health with no armor, resistance or absorption taken off, unlike
		// the game, which applies those before health drops.
		float dealt = MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount)).getAmount();
		if (dealt > 0)
			m_21153_(health - dealt);
	}

	/**
	 * Any effect is accepted and no Forge event is posted, unlike the game, which first asks
	 * whether the entity can be affected.
	 */
	public boolean m_7292_(MobEffectInstance instance) {
		MobEffect effect = instance.m_19544_();
		MobEffectInstance current = effects.get(effect);
		if (current == null) {
			effects.put(effect, instance);
			effect.m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		if (!current.update(instance))
			return false;
		effect.m_6386_(this, attributes, current.m_19564_());
		effect.m_6385_(this, attributes, current.m_19564_());
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = effects.remove(effect);
		if (removed != null)
			effect.m_6386_(this, attributes, removed.m_19564_());
		return removed != null;
	}

	public boolean m_21219_() {
		boolean any = !effects.isEmpty();
		new ArrayList<>(effects.keySet()).forEach(this::m_21195_);
		return any;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slots.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		slots.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public void m_6672_(InteractionHand hand) {
		usedHand = hand;
		usingItem = true;
	}

	/** isBlocking: holding a shield up. */
	public boolean m_21254_() {
		// A shield counts as raised the moment use starts, unlike the game, which blocks only
		// after 5 ticks of use.
		return usingItem && m_21120_(usedHand).m_41720_() instanceof ShieldItem;
	}

	/** tick: then, riding nothing, the motion of this tick: gravity unless noGravity, ground and air friction. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_20202_() != null)
			return;
		Vec3 motion = m_20184_();
		move(motion);
		double dy = m_20096_() ? Math.max(0, motion.f_82480_) : motion.f_82480_;
		if (!m_20068_() && !m_20096_())
			dy -= 0.08;
		// Ground friction is fixed at 0.546 (0.6 times 0.91) for every block, where the game takes
		// each block's own slipperiness.
		double friction = m_20096_() ? 0.546 : 0.91;
		m_20256_(new Vec3(motion.f_82479_ * friction, dy * 0.98, motion.f_82481_ * friction));
	}

	/** baseTick: hurt time, the effects' ticks, then death after 20 ticks (players stay). */
	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_19802_ > 0)
			f_19802_--;
		for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
			MobEffect effect = instance.m_19544_();
			if (effects.get(effect) == instance && !instance.tick(this) && effects.get(effect) == instance) {
				effects.remove(effect);
				effect.m_6386_(this, attributes, instance.m_19564_());
			}
		}
		if (m_21224_() && ++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player))
			m_146870_();
	}
}
