// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Registers the @SubscribeEvent methods: static ones for a class, instance ones for an object. */
    void register(Object target);

    /** Returns whether the event was cancelled. */
    boolean post(Event event);
}
