// Stand-in for Minecraft's Registry: values by key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, T> values = new HashMap<>();

    public void register(ResourceKey<T> key, T value) {
        this.values.put(key, value);
    }

    /** getHolderOrThrow */
    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        T value = this.values.get(key);
        if (value == null)
            throw new IllegalStateException("Missing key in registry: " + key);
        // Builds a new holder per call; Minecraft returns its stored one.
        return new Holder.Reference<>(key, value);
    }
}
