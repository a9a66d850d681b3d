// Stand-in for the game (Forge): the handle a deferred registration gives back.
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
