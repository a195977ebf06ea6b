// Stand-in for Minecraft's CompoundTag: named values, read back as their type or a default.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public byte m_7060_() {
        return 10;
    }

    private static byte typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof int[]) return 11;
        return ((Tag) value).m_7060_();
    }

    /** contains(key) */
    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    /** contains(key, type) */
    public boolean m_128425_(String key, int type) {
        Object value = this.values.get(key);
        // Type 99 matches nothing here, whereas Minecraft's contains accepts any numeric tag for
        // it.
        return value != null && typeOf(value) == type;
    }

    /** put */
    public Tag m_128365_(String key, Tag value) {
        this.values.put(key, value);
        // Returns the tag just stored, while Minecraft's put returns the tag it replaced, or null.
        return value;
    }

    /** putInt */
    public void m_128405_(String key, int value) { this.values.put(key, value); }

    /** getInt */
    public int m_128451_(String key) {
        // Only an Integer entry is read here and anything else gives 0, while Minecraft's getInt,
        // like its getFloat and getBoolean, converts any numeric tag.
        return this.values.get(key) instanceof Integer i ? i : 0;
    }

    /** putFloat */
    public void m_128350_(String key, float value) { this.values.put(key, value); }

    /** getFloat */
    public float m_128457_(String key) {
        return this.values.get(key) instanceof Float v ? v : 0.0F;
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) { this.values.put(key, (byte) (value ? 1 : 0)); }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return this.values.get(key) instanceof Byte b && b != 0;
    }

    /** putString */
    public void m_128359_(String key, String value) { this.values.put(key, value); }

    /** getString */
    public String m_128461_(String key) {
        return this.values.get(key) instanceof String s ? s : "";
    }

    /** putIntArray */
    public void m_128385_(String key, int[] value) { this.values.put(key, value.clone()); }

    /** getIntArray */
    public int[] m_128465_(String key) {
        return this.values.get(key) instanceof int[] a ? a.clone() : new int[0];
    }

    /** putUUID: kept as four ints, as Minecraft does. */
    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        this.m_128385_(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return this.values.get(key) instanceof int[] a && a.length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = this.m_128465_(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** getList: empty when absent or of another element type. */
    public ListTag m_128437_(String key, int elementType) {
        if (this.values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == elementType))
            return list;
        return new ListTag();
    }

}
