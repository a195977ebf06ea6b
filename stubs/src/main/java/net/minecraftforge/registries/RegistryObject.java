// Stand-in for Forge's RegistryObject: filled when its register's registration fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void fill(T value) {
        this.value = value;
    }

    public T get() {
        if (this.value == null)
            throw new NullPointerException("Registry Object not present: " + this.id);
        return this.value;
    }

    public boolean isPresent() { return this.value != null; }

    public ResourceLocation getId() { return this.id; }
}
