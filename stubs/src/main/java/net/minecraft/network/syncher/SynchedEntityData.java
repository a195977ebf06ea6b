// Stand-in for Minecraft's SynchedEntityData: the values an entity defines, by accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
    }

    /** defineId: the next id after those of the class's supers. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass())
            if (ID_COUNTS.containsKey(c)) {
                id = ID_COUNTS.get(c);
                break;
            }
        id = Math.max(id, ID_COUNTS.getOrDefault(type, 0));
        ID_COUNTS.put(type, id + 1);
        // Ids start at 100 here, not at 0 as in Minecraft.
        return new EntityDataAccessor<>(100 + id, serializer);
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (this.values.containsKey(key.id()))
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        this.values.put(key.id(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!this.values.containsKey(key.id()))
            throw new IllegalArgumentException("Could not find key " + key.id());
        return (T) this.values.get(key.id());
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        this.m_135370_(key);
        // The entity is ignored, so no onSyncedDataUpdated call follows a change, unlike
        // Minecraft.
        this.values.put(key.id(), value);
    }
}
