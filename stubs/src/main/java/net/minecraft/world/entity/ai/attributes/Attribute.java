// Stand-in for Minecraft's Attribute (a RangedAttribute there): a name, a default value and the range
// its value is held to.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private final double minValue;
    private final double maxValue;

    public Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        // Unlike Minecraft's RangedAttribute, there is no exception for a default outside the
        // range or a minimum above the maximum.
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** getDefaultValue */
    public double m_22082_() { return this.defaultValue; }

    /** sanitizeValue: held to the range (NaN to its minimum), as RangedAttribute does. */
    public double m_6740_(double value) {
        return Double.isNaN(value) ? this.minValue : Math.max(this.minValue, Math.min(value, this.maxValue));
    }

    @Override
    public String toString() { return this.descriptionId; }
}
