/*
 * Constructing the mod hands the mod event bus to the sound register, which is how the mod's
 * jackpot songs reach the sound registry.
 */
package net.mcreator.accuratehakari;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import net.mcreator.accuratehakari.init.AccurateHakariModSounds;

@Mod("accurate_hakari")
public class AccurateHakariMod {
	public AccurateHakariMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AccurateHakariModSounds.REGISTRY.register(bus);
	}
}
