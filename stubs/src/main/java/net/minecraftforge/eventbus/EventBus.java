// Stand-in for Forge's EventBus: listeners by event class; post calls each that accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    private record Listener(Class<?> type, Consumer<Event> call) {}

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        this.listeners.add(new Listener(type, e -> listener.accept(type.cast(e))));
    }

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass)
                continue;
            Object receiver = isClass ? null : target;
            this.listeners.add(new Listener(method.getParameterTypes()[0], e -> {
                try {
                    method.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    public boolean post(Event event) {
        // Every matching listener runs in the order it was added, even after the event is
        // cancelled; Forge orders listeners by priority and skips those that do not receive
        // cancelled events.
        for (Listener listener : new ArrayList<>(this.listeners))
            if (listener.type().isInstance(event))
                listener.call().accept(event);
        return event.isCanceled();
    }
}
