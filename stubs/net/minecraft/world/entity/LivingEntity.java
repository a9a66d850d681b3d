// Stand-in for the game (Minecraft): an entity with effects; an effect added again
// replaces the one present.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

	public LivingEntity(Level level) {
		super(level);
	}

	public boolean hasEffect(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	public boolean addEffect(MobEffectInstance instance) {
		effects.put(instance.effect(), instance);
		return true;
	}

	/** Takes an effect away, as milk does. */
	public boolean removeEffect(MobEffect effect) {
		return effects.remove(effect) != null;
	}
}
