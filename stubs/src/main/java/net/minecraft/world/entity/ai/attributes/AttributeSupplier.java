// Stand-in for Minecraft's AttributeSupplier: the base values a new entity of a type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AttributeSupplier {
    /**
     * Holds bare doubles, unlike Minecraft's AttributeSupplier, which keeps an AttributeInstance
     * per attribute.
     */
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** builder */
    public static Builder m_22244_() {
        return new Builder();
    }

    /** getBaseValue */
    public double m_22245_(Attribute attribute) {
        Double value = this.values.get(attribute);
        if (value == null)
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }

    public Set<Attribute> attributes() {
        return this.values.keySet();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        /** add with the default value */
        public Builder m_22266_(Attribute attribute) {
            this.values.put(attribute, attribute.m_22082_());
            return this;
        }

        /** add */
        public Builder m_22268_(Attribute attribute, double value) {
            this.values.put(attribute, value);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(this.values);
        }
    }
}
