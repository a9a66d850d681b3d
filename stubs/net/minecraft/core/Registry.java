// Stand-in for the game (Minecraft, Forge): one store of registered values, read
// through vanilla's get and Forge's getValue; an unknown name gives null.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
	public T getValue(ResourceLocation name) {
		return get(name);
	}
}
