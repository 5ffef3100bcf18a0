// Stand-in (stubs/) for the host's net.minecraftforge.event.entity.player.CriticalHitEvent: plain, only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class CriticalHitEvent extends Event {
	private final Player player;
	private final Entity target;
	/**
	 * Fixed here; Forge lets listeners set the modifier and force the critical.
	 */
	private final float damageModifier;

	public CriticalHitEvent(Player player, Entity target, float damageModifier) {
		this.player = player;
		this.target = target;
		this.damageModifier = damageModifier;
	}

	public Player getEntity() {
		return player;
	}

	public Entity getTarget() {
		return target;
	}

	public float getDamageModifier() {
		return damageModifier;
	}
}
