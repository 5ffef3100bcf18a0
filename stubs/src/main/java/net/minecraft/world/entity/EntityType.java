// Stand-in (stubs/) for the host's net.minecraft.world.entity.EntityType: plain, only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0).m_20712_("lightning_bolt");
	private final EntityFactory<T> factory;
	private final String name;
	final float width;
	final float height;

	EntityType(EntityFactory<T> factory, String name, float width, float height) {
		this.factory = factory;
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	/**
	 * A literal registry name here; the host returns a translatable description.
	 */
	public Component m_20676_() {
		return Component.m_237113_(ForgeRegistries.ENTITY_TYPES.getKey(this) == null ? name : ForgeRegistries.ENTITY_TYPES.getKey(this).toString());
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * Drops the category, which the host's builder keeps.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, name, width, height);
		}
	}
}
