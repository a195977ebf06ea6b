// Stand-in for Minecraft's Tag: one NBT value.
package net.minecraft.nbt;

public interface Tag {
    /** getId: 6 double, 9 list, 10 compound. */
    byte m_7060_();
}
