// Stand-in (stubs/) for the host's net.minecraft.world.level.Level: plain, only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.HostLog;

/** Entities over a flat ground: every block below y 0 is solid. */
public abstract class Level implements LevelAccessor {
	protected final List<Entity> entities = new ArrayList<>();
	private final boolean clientSide;
	private final RandomSource random = RandomSource.m_216327_();

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities)
			if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	@Override
	public List<? extends Player> m_6907_() {
		return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true);
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		entities.add(entity);
		if (entity instanceof LightningBolt bolt)
			HostLog.record("lightning at " + entity.m_20183_() + (bolt.isVisualOnly() ? " (visual)" : ""));
		return true;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		HostLog.record("particle " + particle + " at " + new BlockPos(x, y, z));
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	/**
	 * Returns a new instance made with no arguments whatever the position, whereas Minecraft
	 * derives it from difficulty, day time and the chunk's inhabited time.
	 */
	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return pos.m_123342_() < 0 ? BlockState.STONE : BlockState.AIR;
	}

	/** clip: where the ray first enters the ground, or a miss at its end. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from, to = context.to;
		if (from.f_82480_ < 0)
			return new BlockHitResult(new BlockPos(from.f_82479_, from.f_82480_, from.f_82481_));
		if (to.f_82480_ >= 0)
			return new BlockHitResult(new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
		Vec3 hit = from.m_165921_(to, from.f_82480_ / (from.f_82480_ - to.f_82480_));
		return new BlockHitResult(new BlockPos(hit.f_82479_, -1, hit.f_82481_));
	}

	/**
	 * Only logs the sound; nothing is played, and volume and pitch are ignored.
	 */
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		HostLog.record("sound " + (sound == null ? null : sound.m_11660_()) + " " + source + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		m_5594_(null, new BlockPos(x, y, z), sound, source, volume, pitch);
	}

	/**
	 * Only logs the blast and returns an empty Explosion; Minecraft's explode also breaks blocks
	 * and hurts and pushes entities.
	 */
	public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
		HostLog.record("explosion of " + radius + " at " + new BlockPos(x, y, z));
		return new Explosion();
	}

	/** One tick of every entity that rides nothing, then of their passengers; the removed are dropped. */
	public void tick() {
		for (Entity entity : List.copyOf(entities))
			if (!entity.m_213877_() && entity.m_20202_() == null)
				tickWithPassengers(entity);
		entities.removeIf(Entity::m_213877_);
	}

	private void tickWithPassengers(Entity entity) {
		entity.m_8119_();
		List<Entity> riders = m_6443_(Entity.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), e -> e.m_20202_() == entity);
		riders.forEach(this::tickWithPassengers);
	}
}
