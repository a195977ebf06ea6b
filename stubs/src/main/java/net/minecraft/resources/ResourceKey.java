// Stand-in for Minecraft's ResourceKey: a registry name and a location in it.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    /** create */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Each call makes a new key, so keys must be compared with equals; Minecraft interns keys,
        // so equal names give one object.
        return new ResourceKey<>(registry.location, location);
    }

    /** createRegistryKey */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("root"), location);
    }

    /** location */
    public ResourceLocation m_135782_() { return this.location; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(this.registryName) && k.location.equals(this.location);
    }

    @Override
    public int hashCode() { return 31 * this.registryName.hashCode() + this.location.hashCode(); }

    @Override
    public String toString() { return "ResourceKey[" + this.registryName + " / " + this.location + "]"; }
}
