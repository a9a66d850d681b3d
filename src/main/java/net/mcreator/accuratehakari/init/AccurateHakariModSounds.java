/*
 * Declares the six jackpot songs as sound events in a deferred register under the accurate_hakari
 * namespace; each supplier creates its event when the registry is populated, not at class load.
 * JackPotMusicManager fetches these by the same names: jackpot_1 to jackpot_5 for random picks and
 * jackpot_6 after a rejoin.
 */
package net.mcreator.accuratehakari.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AccurateHakariModSounds {
    /**
     * Each entry's registry name equals the id given to createVariableRangeEvent, whose audible
     * distance follows the volume the sound is played at.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "accurate_hakari");
    public static final RegistryObject<SoundEvent> JACKPOT_1 = REGISTRY.register("jackpot_1",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_1")));
    public static final RegistryObject<SoundEvent> JACKPOT_2 = REGISTRY.register("jackpot_2",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_2")));
    public static final RegistryObject<SoundEvent> JACKPOT_3 = REGISTRY.register("jackpot_3",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_3")));
    public static final RegistryObject<SoundEvent> JACKPOT_4 = REGISTRY.register("jackpot_4",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_4")));
    public static final RegistryObject<SoundEvent> JACKPOT_5 = REGISTRY.register("jackpot_5",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_5")));
    public static final RegistryObject<SoundEvent> JACKPOT_6 = REGISTRY.register("jackpot_6",
            () -> SoundEvent.createVariableRangeEvent(new ResourceLocation("accurate_hakari", "jackpot_6")));
}
