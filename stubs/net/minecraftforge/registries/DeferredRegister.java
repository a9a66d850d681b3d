// Stand-in for the game (Forge): entries land in the registry once attached to the mod event bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public record DeferredRegister<T>(Registry<T> registry, String namespace, Map<String, Supplier<T>> entries) {
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>());
	}

	/**
	 * The handle here holds nothing, while Forge's RegistryObject gives the value once registered;
	 * a repeated name here replaces the entry, where Forge throws.
	 */
	public RegistryObject<T> register(String name, Supplier<T> supplier) {
		entries.put(name, supplier);
		return new RegistryObject<>();
	}

	public void register(IEventBus bus) {
		// Entries land at once and only for the loading context's mod bus, ignoring any other bus;
		// Forge listens on the given bus and fills the registry when the registration event fires.
		if (bus == FMLJavaModLoadingContext.get().getModEventBus())
			entries.forEach((name, supplier) -> registry.put(new ResourceLocation(namespace, name), supplier.get()));
	}
}
