// Stand-in for Minecraft's AttributeInstance: one attribute's base value on an entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    /**
     * There are no modifiers here, while Minecraft applies its modifiers on top of the base value.
     */
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** getValue: the base value held to the attribute's range. */
    public double m_22135_() { return this.attribute.m_6740_(this.baseValue); }

    public void m_22100_(double value) { this.baseValue = value; }
}
