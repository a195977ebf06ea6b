// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;

public class DoubleTag implements Tag {
    private final double value;

    private DoubleTag(double value) {
        this.value = value;
    }

    /** valueOf */
    public static DoubleTag m_128500_(double value) {
        // Always new; Minecraft shares one 0.0 tag.
        return new DoubleTag(value);
    }

    /** getAsDouble */
    public double m_7061_() {
        return this.value;
    }

    public byte m_7060_() {
        return 6;
    }
}
