/*
 * Runs the mod's handlers through the game event bus that JackpotExample sets up once in its
 * static block, which starts the mod, subscribes the handlers and registers the cursedfate
 * effects. Each test feeds a fresh server player effects and events, then checks the packets its
 * connection recorded, its effects and its persistent-data keys. Ticks go through
 * JackpotExample.tick, which posts the END phase.
 */
package net.mcreator.accuratehakari;

import static net.mcreator.accuratehakari.JackpotExample.BURNOUT;
import static net.mcreator.accuratehakari.JackpotExample.JACK_POT;
import static net.mcreator.accuratehakari.JackpotExample.post;
import static net.mcreator.accuratehakari.JackpotExample.tick;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import net.mcreator.accuratehakari.procedures.JackPotExtenderProcedure;

class AccurateHakariModTest {
	/**
	 * JUnit makes a new instance per test, so each test starts with an empty packet list and empty
	 * data, while the registries and the bus stay shared.
	 */
	private final ServerPlayer player = new ServerPlayer(new Level(false));
	private final CompoundTag data = player.getPersistentData();
	private final List<Object> sent = player.connection.sent;

	/**
	 * Record equality compares all five fields, so a handler that changed the ambient or visible
	 * flag fails the equality checks.
	 */
	private static MobEffectInstance effect(MobEffect effect, int duration, int amplifier) {
		return new MobEffectInstance(effect, duration, amplifier, false, false);
	}

	private static ClientboundStopSoundPacket stop(String namespace, String path) {
		return new ClientboundStopSoundPacket(new ResourceLocation(namespace, path), SoundSource.PLAYERS);
	}

	private static ResourceLocation played(Object packet) {
		return ((ClientboundSoundPacket) packet).sound().value().location();
	}

	/**
	 * Reads index 1 because the first packet of a start is the stop of cursedfate:jackpotmusic;
	 * clearing leaves later checks seeing only their own packets.
	 */
	private String startSong() {
		player.addEffect(effect(JACK_POT, 100, 2));
		tick(player);
		String song = played(sent.get(1)).path();
		sent.clear();
		return song;
	}

	@Test
	void startRegistersTheSixSongs() {
		for (int i = 1; i <= 6; i++) {
			ResourceLocation name = new ResourceLocation("accurate_hakari", "jackpot_" + i);
			// getValue gives null for an unregistered name, so a missing song fails here.
			assertEquals(name, ForgeRegistries.SOUND_EVENTS.getValue(name).location());
		}
	}

	@Test
	void jackpotPlaysOneSongAtThePlayerAndSilencesCursedfate() {
		player.setPos(1, 2, 3);
		player.addEffect(effect(JACK_POT, 100, 2));
		// A START-phase tick must change nothing, so the handlers act only on END.
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertEquals(List.of(), sent);
		assertEquals(effect(JACK_POT, 100, 2), player.getEffect(JACK_POT));
		tick(player);
		assertEquals(stop("cursedfate", "jackpotmusic"), sent.get(0));
		ClientboundSoundPacket play = (ClientboundSoundPacket) sent.get(1);
		// The start pick lies in jackpot_1 to jackpot_5; jackpot_6 is for a rejoin.
		assertTrue(played(play).path().matches("jackpot_[1-5]"));
		// The numbers box as Double, so 1.0 matches the position set above.
		assertEquals(List.of("accurate_hakari", SoundSource.PLAYERS, 1.0, 2.0, 3.0), List.of(played(play).namespace(), play.source(), play.x(), play.y(), play.z()));
		sent.clear();
		// A second tick re-silences cursedfate but sends no new play.
		tick(player);
		assertEquals(List.of(stop("cursedfate", "jackpotmusic")), sent);
	}

	@Test
	void endOfJackpotStopsTheSongAndClearsTheState() {
		String song = startSong();
		// The next tick must stop exactly that song and clear both keys; a cleared string reads as
		// "".
		player.removeEffect(JACK_POT);
		tick(player);
		assertEquals(List.of(stop("accurate_hakari", song)), sent);
		assertFalse(data.getBoolean("music_playing"));
		assertEquals("", data.getString("active_song"));
	}

	@Test
	void rejoinStopsTheSongThenPlaysJackpot6() {
		String song = startSong();
		// This stop stays in sent, which puts the rejoin's play at index 2, after the cursedfate
		// stop.
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		assertEquals(List.of(stop("accurate_hakari", song)), sent);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		tick(player);
		assertEquals("jackpot_6", played(sent.get(2)).path());
	}

	@Test
	void respawnStopsTheOldBodysSongAndResetsTheNewBody() {
		String song = startSong();
		ServerPlayer body = new ServerPlayer(player.level());
		body.getPersistentData().putBoolean("music_playing", true);
		body.getPersistentData().putString("active_song", "jackpot_2");
		// Clone takes the new body first; the old song's stop goes to its connection and its
		// preset keys are reset.
		post(new PlayerEvent.Clone(body, player));
		assertEquals(List.of(stop("accurate_hakari", song)), body.connection.sent);
		assertFalse(body.getPersistentData().getBoolean("music_playing"));
		assertEquals("", body.getPersistentData().getString("active_song"));
	}

	@Test
	void jackpotIsExtendedOncePerActivationWithBurnoutAtBothEnds() {
		player.addEffect(effect(JACK_POT, 100, 2));
		tick(player);
		// One tick turns 100 ticks into 5020 and adds burnout 200 at amplifier 1.
		assertEquals(effect(JACK_POT, 5020, 2), player.getEffect(JACK_POT));
		assertEquals(effect(BURNOUT, 200, 1), player.getEffect(BURNOUT));
		// While JackpotExtended is still set, a new jack_pot is not extended and the removed
		// burnout stays gone.
		player.addEffect(effect(JACK_POT, 100, 2));
		player.removeEffect(BURNOUT);
		tick(player);
		assertEquals(effect(JACK_POT, 100, 2), player.getEffect(JACK_POT));
		assertNull(player.getEffect(BURNOUT));
		// Ending jack_pot gives burnout again and clears the flag for the next activation.
		player.removeEffect(JACK_POT);
		tick(player);
		assertEquals(effect(BURNOUT, 200, 1), player.getEffect(BURNOUT));
		assertFalse(data.getBoolean("JackpotExtended"));
	}

	@Test
	void clientSidePlayerGetsOnlyTheFlag() {
		// tick takes a ServerPlayer, so the client player's event is posted directly.
		Player client = new Player(new Level(true));
		client.addEffect(effect(JACK_POT, 100, 2));
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client));
		assertEquals(effect(JACK_POT, 100, 2), client.getEffect(JACK_POT));
		assertFalse(client.hasEffect(BURNOUT));
		assertTrue(client.getPersistentData().getBoolean("JackpotExtended"));
	}

	@Test
	void executeExtendsWithoutAnEvent() {
		player.addEffect(effect(JACK_POT, 100, 2));
		JackPotExtenderProcedure.execute(player);
		assertEquals(effect(JACK_POT, 5020, 2), player.getEffect(JACK_POT));
		assertEquals(effect(BURNOUT, 200, 1), player.getEffect(BURNOUT));
	}

	@Test
	void sessionSavesJackpotAndRestoresItOnce() {
		// A stale saved duration with no jack_pot present must be zeroed on logout.
		data.putInt("jackpot_saved_duration", 40);
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		assertEquals(0, data.getInt("jackpot_saved_duration"));
		player.addEffect(effect(JACK_POT, 3000, 2));
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		assertEquals(List.of(3000, 2), List.of(data.getInt("jackpot_saved_duration"), data.getInt("jackpot_saved_amplifier")));
		player.removeEffect(JACK_POT);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(effect(JACK_POT, 3000, 2), player.getEffect(JACK_POT));
		// The save is used once, so a second login restores nothing.
		player.removeEffect(JACK_POT);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertFalse(player.hasEffect(JACK_POT));
	}

	@Test
	void restoredJackpotIsNotExtendedAgain() {
		data.putInt("jackpot_saved_duration", 3000);
		data.putInt("jackpot_saved_amplifier", 2);
		// A restored jack_pot must not be extended: it stays at 3000 with no burnout.
		post(new PlayerEvent.PlayerLoggedInEvent(player));
		tick(player);
		assertEquals(effect(JACK_POT, 3000, 2), player.getEffect(JACK_POT));
		assertFalse(player.hasEffect(BURNOUT));
	}
}
