/*
 * Carries the cursedfate jack_pot effect across a disconnect by copying its remaining duration and
 * amplifier into the player's persistent NBT on logout. On the next server-side login it reapplies
 * them. The login path also sets JackpotExtended, which JackPotExtenderProcedure reads to decide
 * whether to lengthen the effect.
 */
package net.mcreator.accuratehakari;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class JackPotSessionHandler {

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        Entity entity = event.getEntity();
        ResourceLocation effectLocation = new ResourceLocation("cursedfate", "jack_pot");
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(effectLocation);

        if (effect != null && entity instanceof LivingEntity livingEntity) {
            if (livingEntity.hasEffect(effect)) {
                MobEffectInstance activeEffect = livingEntity.getEffect(effect);
                entity.getPersistentData().putInt("jackpot_saved_duration", activeEffect.getDuration());
                entity.getPersistentData().putInt("jackpot_saved_amplifier", activeEffect.getAmplifier());
            } else {
                // A zero duration means nothing is to be restored; the amplifier key is left as it
                // is because login reads it only when the duration is positive.
                entity.getPersistentData().putInt("jackpot_saved_duration", 0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Entity entity = event.getEntity();
        if (entity.level().isClientSide()) return;

        ResourceLocation effectLocation = new ResourceLocation("cursedfate", "jack_pot");
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(effectLocation);

        if (effect != null && entity instanceof LivingEntity livingEntity) {
            int savedDuration = entity.getPersistentData().getInt("jackpot_saved_duration");
            int savedAmplifier = entity.getPersistentData().getInt("jackpot_saved_amplifier");

            // getInt gives 0 for a missing key, so a player with no saved record gets nothing; the
            // saved duration is then zeroed so a later login does not apply it again.
            if (savedDuration > 0) {
                // Reapply the saved effect and mark it as extended
                livingEntity.addEffect(new MobEffectInstance(effect, savedDuration, savedAmplifier, false, false));
                // Keeps the extender procedure from granting another 5020-tick extension to the
                // restored effect.
                entity.getPersistentData().putBoolean("JackpotExtended", true);
                entity.getPersistentData().putInt("jackpot_saved_duration", 0);
            }
        }
    }
}
