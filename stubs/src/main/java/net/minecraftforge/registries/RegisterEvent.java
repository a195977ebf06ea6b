// Stand-in for Forge's RegisterEvent: fired on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    /**
     * Returns the registry itself here, unlike Forge, which returns its ResourceKey.
     */
    public ForgeRegistry<?> getRegistryKey() {
        return this.registry;
    }

    /** Fires registration for every registry, in order, on the given bus. */
    public static void fireAll(IEventBus bus) {
        for (ForgeRegistry<?> registry : ForgeRegistry.ALL.values())
            bus.post(new RegisterEvent(registry));
    }
}
