/*
 * Wires the mod into the shared event bus once, in a static block, so the tests and main see the
 * same registries, subscribers and effects. post hands an event to every subscribed listener whose
 * parameter type fits; tick posts the END phase, the one the tests expect the handlers to act on.
 * main walks one player through a jackpot start, logout, rejoin, respawn and the end of jack_pot,
 * printing after each step.
 */
package net.mcreator.accuratehakari;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import net.mcreator.accuratehakari.procedures.JackPotExtenderProcedure;

/**
 * Does the loader's and the game's part: starts the mod, joins its subscribers to the game bus and
 * registers cursedfate's two effects as that mod would. main plays one server player through a jackpot.
 */
public class JackpotExample {
	/**
	 * Set in the static block after the effects reach the registry; a lookup before that would
	 * give null.
	 */
	static final MobEffect JACK_POT, BURNOUT;

	static {
		new AccurateHakariMod();
		// The bus calls listeners class by class in this order, so for one event the music manager
		// runs before the session handler and the extender.
		MinecraftForge.EVENT_BUS.register(JackPotMusicManager.class);
		MinecraftForge.EVENT_BUS.register(JackPotSessionHandler.class);
		MinecraftForge.EVENT_BUS.register(JackPotExtenderProcedure.class);
		DeferredRegister<MobEffect> cursedfate = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cursedfate");
		cursedfate.register("jack_pot", MobEffect::new);
		cursedfate.register("burnout", MobEffect::new);
		// Entries reach MOB_EFFECTS only when the register is attached to the mod event bus, so
		// the lookups must follow this line.
		cursedfate.register(FMLJavaModLoadingContext.get().getModEventBus());
		JACK_POT = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
		BURNOUT = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "burnout"));
	}

	static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	static void tick(ServerPlayer player) {
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public static void main(String[] args) {
		ServerPlayer player = new ServerPlayer(new Level(false));
		player.setPos(8.5, 64, -3.5);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		print("login", player);
		// 600 ticks at amplifier 2; the first tick below is expected to extend it and start a
		// song.
		player.addEffect(new MobEffectInstance(JACK_POT, 600, 2, false, false));
		print("jack_pot given", player);
		for (int i = 1; i <= 3; i++) {
			tick(player);
			print("tick " + i, player);
		}
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		print("logout", player);
		// The rejoin restores the jack_pot saved at logout, and the next tick plays jackpot_6.
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		print("login", player);
		tick(player);
		print("tick", player);
		// A new body that kept jack_pot, as on a return from the End
		ServerPlayer body = new ServerPlayer(player.level());
		body.addEffect(player.getEffect(JACK_POT));
		post(new PlayerEvent.Clone(body, player));
		// Later steps must read the new body, whose connection received the stop from Clone.
		player = body;
		print("respawn", player);
		player.removeEffect(JACK_POT);
		print("jack_pot taken away", player);
		tick(player);
		print("tick", player);
	}

	/**
	 * Clearing sent after printing makes each step show only the packets it caused.
	 */
	private static void print(String step, ServerPlayer player) {
		System.out.println("== " + step);
		for (Object packet : player.connection.sent) {
			if (packet instanceof ClientboundSoundPacket play)
				System.out.printf("  client plays %s (%s) at %.1f %.1f %.1f%n", play.sound().value().location(), play.source(), play.x(), play.y(), play.z());
			else if (packet instanceof ClientboundStopSoundPacket stop)
				System.out.printf("  client stops %s (%s)%n", stop.name(), stop.source());
		}
		player.connection.sent.clear();
		for (String name : new String[] {"jack_pot", "burnout"}) {
			MobEffectInstance effect = player.getEffect(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", name)));
			if (effect != null)
				System.out.printf("  cursedfate:%s for %d ticks, amplifier %d%n", name, effect.getDuration(), effect.getAmplifier());
		}
	}
}
