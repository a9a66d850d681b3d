// Stand-in for the game (Minecraft): an effect type.
package net.minecraft.world.effect;

public class MobEffect {
}
