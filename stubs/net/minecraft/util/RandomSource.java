// Stand-in for the game (Minecraft): a source of random numbers.
package net.minecraft.util;

public interface RandomSource {
	long nextLong();
}
