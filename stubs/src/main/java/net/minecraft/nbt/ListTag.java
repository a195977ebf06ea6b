// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Allows mixed element types, unlike Minecraft's ListTag.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte m_7060_() {
        return 9;
    }

    /** getDouble: 0 when the entry is not a double. */
    public double m_128772_(int index) {
        return index >= 0 && index < this.size() && this.get(index) instanceof DoubleTag d ? d.m_7061_() : 0.0;
    }

}
