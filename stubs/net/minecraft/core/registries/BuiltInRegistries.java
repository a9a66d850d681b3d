// Stand-in for the game (Minecraft): the vanilla view of Forge's registries, the same store.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
	public static final Registry<MobEffect> MOB_EFFECT = ForgeRegistries.MOB_EFFECTS;
}
