// Stand-in (stubs/) for the host's net.minecraft.world.entity.player.Player: plain, only what the mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;
import standin.HostLog;

public abstract class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	public final InventoryMenu f_36095_ = new InventoryMenu();
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final GameProfile profile;

	protected Player(Level level, GameProfile profile) {
		super(TYPE, level);
		this.profile = profile;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public GameProfile m_36316_() {
		return profile;
	}

	@Override
	public float m_20192_() {
		// Always the standing height, whereas the game lowers it while crouching.
		return 1.62F;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(profile.getName());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> new PlayerInvWrapper(inventory)).cast();
		return super.getCapability(cap, side);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// An invulnerable player refuses all damage here, even damage that bypasses
		// invulnerability, which the game lets through; damage is also not scaled by difficulty as
		// in the game.
		return !abilities.f_35934_ && super.m_6469_(source, amount);
	}

	public void m_5661_(Component message, boolean actionBar) {
		HostLog.record("message to " + profile.getName() + ": " + message.getString());
	}

	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
		HostLog.record("sound " + sound.m_11660_() + " " + source + " to " + profile.getName());
	}

	/** attack: a falling player strikes critically, 1.5 times; Forge's CriticalHitEvent is posted first. */
	public void m_5706_(Entity target) {
		float damage = (float) m_21133_(Attributes.f_22281_);
		// Only falling and airborne are checked, not sprinting, water, climbing, blindness or
		// attack strength as in the game; an ALLOW result from CriticalHitEvent cannot make a hit
		// critical here, unlike Forge.
		boolean critical = !m_20096_() && m_20184_().f_82480_ < 0 && target instanceof LivingEntity;
		CriticalHitEvent event = MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(this, target, critical ? 1.5F : 1.0F));
		if (critical)
			damage *= event.getDamageModifier();
		target.m_6469_(new EntityDamageSource("player", this), damage);
	}

	/** tick, within the player's tick events; touches what its box meets. */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		List<Entity> touched = f_19853_.m_6443_(Entity.class, m_20191_().m_82377_(1, 0.5, 1), e -> e != this && !e.m_213877_());
		touched.forEach(e -> e.m_6123_(this));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
