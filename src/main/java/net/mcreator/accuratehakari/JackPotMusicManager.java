/*
 * Drives per-player background music for the cursedfate jack_pot effect on the server, keeping its
 * state in each player's persistent NBT under music_playing, active_song and just_rejoined. An
 * end-of-tick check starts a song when the effect is present and no song is marked playing, and
 * stops it once the effect is gone. Login, logout and clone handlers reset these keys so the tick
 * logic starts fresh. stopCustomMusic is the shared path that sends the stop packet and clears the
 * state.
 */
package net.mcreator.accuratehakari;

import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class JackPotMusicManager {

    /**
     * Namespace under which the songs are both looked up and stopped.
     */
    private static final String MOD_NAMESPACE = "accurate_hakari";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players can be sent sound packets
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
            boolean hasJackpot = jackpotEffect != null && player.hasEffect(jackpotEffect);

            // Flags a rejoin during an active effect, so the next song started is jackpot_6
            // instead of a random one.
            if (hasJackpot) {
                data.putBoolean("just_rejoined", true);
            }
            // Cleared on every login so the tick handler starts a new song for this connection.
            data.putBoolean("music_playing", false);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            stopCustomMusic(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer newPlayer) {
            CompoundTag oldData = event.getOriginal().getPersistentData();
            CompoundTag newData = newPlayer.getPersistentData();

            // getString gives an empty string for a missing key, so a stop is sent only when a
            // song was recorded, and it goes through the new player's connection.
            String deadSong = oldData.getString("active_song");
            if (deadSong != null && !deadSong.isEmpty()) {
                newPlayer.connection.send(new ClientboundStopSoundPacket(new ResourceLocation(MOD_NAMESPACE, deadSong), SoundSource.PLAYERS));
            }

            // Resets all three keys on the new player, so a fresh random song is picked if the
            // effect is still present.
            newData.putBoolean("music_playing", false);
            newData.putString("active_song", "");
            newData.putBoolean("just_rejoined", false);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the end phase and only on the server, which is what makes the
        // ServerPlayer cast hold.
        if (event.phase == TickEvent.Phase.END && !event.player.level().isClientSide()) {
            // Cast to ServerPlayer to use packets
            ServerPlayer player = (ServerPlayer) event.player;
            CompoundTag data = player.getPersistentData();
            MobEffect jackpotEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("cursedfate", "jack_pot"));
            boolean hasJackpot = jackpotEffect != null && player.hasEffect(jackpotEffect);

            if (hasJackpot) {
                // Sent on every tick the effect lasts, so any cursedfate:jackpotmusic sound on
                // this client is cut off within a tick and only the chosen song is heard.
                player.connection.send(new ClientboundStopSoundPacket(new ResourceLocation("cursedfate", "jackpotmusic"), SoundSource.PLAYERS));

                // music_playing stays true until the effect ends, logout or clone, so one song
                // starts per period instead of one per tick, and a song that has finished is not
                // restarted.
                if (!data.getBoolean("music_playing")) {
                    String chosen;
                    if (data.getBoolean("just_rejoined")) {
                        chosen = "jackpot_6";
                        // The flag is cleared before the lookup, so if jackpot_6 is not
                        // registered, the next attempt falls back to a random song.
                        data.putBoolean("just_rejoined", false);
                    } else {
                        String[] songs = {"jackpot_1", "jackpot_2", "jackpot_3", "jackpot_4", "jackpot_5"};
                        // Uniform pick over indices 0 to 4; for example, nextInt returning 2 gives
                        // jackpot_3.
                        chosen = songs[new Random().nextInt(songs.length)];
                    }

                    ResourceLocation soundRL = new ResourceLocation(MOD_NAMESPACE, chosen);
                    SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(soundRL);

                    // An unregistered name sends nothing and leaves music_playing false, so the
                    // next tick tries again.
                    if (soundEvent != null) {
                        // Play the chosen song at the player's position with a server-side seed
                        player.connection.send(new ClientboundSoundPacket(
                                Holder.direct(soundEvent),
                                SoundSource.PLAYERS,
                                player.getX(), player.getY(), player.getZ(),
                                1.0f, 1.0f, // Volume and Pitch
                                player.level().getRandom().nextLong()
                        ));

                        // Recorded so stopCustomMusic and the clone handler know which sound to
                        // stop.
                        data.putString("active_song", chosen);
                        data.putBoolean("music_playing", true);
                    }
                }
            } else if (data.getBoolean("music_playing")) {
                stopCustomMusic(player);
                data.putBoolean("just_rejoined", false);
            }
        }
    }

    /**
     * Stops the recorded song, if any, then clears both keys so a later tick with the effect
     * starts a new song.
     */
    private static void stopCustomMusic(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        String songToStop = data.getString("active_song");

        if (songToStop != null && !songToStop.isEmpty()) {
            player.connection.send(new ClientboundStopSoundPacket(new ResourceLocation(MOD_NAMESPACE, songToStop), SoundSource.PLAYERS));
        }
        data.putBoolean("music_playing", false);
        data.putString("active_song", "");
    }
}
