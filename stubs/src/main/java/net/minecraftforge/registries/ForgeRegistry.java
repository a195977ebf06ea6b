// Stand-in for Forge's ForgeRegistry: one registry's values by id, in order of registration.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /** Every registry by name, in the order Forge fires their registration. */
    static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    static synchronized <V> ForgeRegistry<V> named(ResourceLocation name) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    void register(ResourceLocation key, V value) {
        if (this.values.containsKey(key))
            throw new IllegalStateException("Duplicate registration " + key + " in " + this.name);
        this.values.put(key, value);
    }

    void clear() {
        this.values.clear();
    }

    public ResourceLocation getRegistryName() { return this.name; }

    /**
     * A missing key gives null here, unlike Forge, which gives the registry's default value where
     * it has one, such as air for blocks.
     */
    public V getValue(ResourceLocation key) { return this.values.get(key); }

    public ResourceLocation getKey(V value) {
        return this.values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public boolean containsKey(ResourceLocation key) { return this.values.containsKey(key); }

    public Set<ResourceLocation> getKeys() { return this.values.keySet(); }
}
