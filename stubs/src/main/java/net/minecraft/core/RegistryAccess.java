// Stand-in for Minecraft's RegistryAccess: the level's data-driven registries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registry(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) this.registries.computeIfAbsent(key, k -> new Registry<>());
    }

    /** registryOrThrow */
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        // An unknown key gets a new empty registry here, where Minecraft's registryOrThrow throws.
        return this.registry(key);
    }
}
