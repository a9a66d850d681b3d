// Stand-in for the game (Minecraft): a world, on the client or the server side.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.util.RandomSource;

public record Level(boolean isClientSide) {
	public RandomSource getRandom() {
		return new Random()::nextLong;
	}
}
