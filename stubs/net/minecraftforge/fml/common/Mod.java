// Stand-in for the game (Forge): marks the mod's start and its event subscriber classes.
package net.minecraftforge.fml.common;

public @interface Mod {
	String value();

	@interface EventBusSubscriber {
	}
}
