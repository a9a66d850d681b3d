/*
 * Extends the cursedfate jack_pot effect once per activation. At the end of each player tick, a
 * player who has the effect but not the JackpotExtended flag gets it reset to 5020 ticks at its
 * current amplifier, plus a 200-tick burnout effect, and the flag is set. When the effect is gone
 * and the flag is still set, the flag is cleared and burnout is applied again, so the next
 * activation can be extended anew.
 */
package net.mcreator.accuratehakari.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JackPotExtenderProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; the event argument is not read by the logic below.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:jack_pot"))) && !entity.getPersistentData().getBoolean("JackpotExtended")) {
			// The amplifier is read from the current instance, falling back to 0 only if the
			// effect is missing; for example, amplifier 2 with 300 ticks left becomes amplifier 2
			// with 5020 ticks, about 251 seconds at 20 ticks per second.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:jack_pot")),
						5020, (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:jack_pot")))) ? _livEnt.getEffect(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:jack_pot"))).getAmplifier() : 0, false, false));
			// Burnout is applied at amplifier 1, which is level II, for 200 ticks; the two false
			// arguments make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:burnout")), 200, 1, false, false));
			entity.getPersistentData().putBoolean("JackpotExtended", true);
		} else if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:jack_pot")))) && entity.getPersistentData().getBoolean("JackpotExtended")) {
			entity.getPersistentData().putBoolean("JackpotExtended", false);
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.get(new ResourceLocation("cursedfate:burnout")), 200, 1, false, false));
		}
	}
}
