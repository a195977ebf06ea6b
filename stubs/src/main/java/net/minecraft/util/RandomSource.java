// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** create */
    static RandomSource m_216327_() {
        // Backed by java.util.Random here; Minecraft's create gives its own LegacyRandomSource.
        Random random = new Random();
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188500_() { return random.nextDouble(); }
            public boolean m_188499_() { return random.nextBoolean(); }
            public double m_188583_() { return random.nextGaussian(); }
        };
    }

    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextGaussian */
    double m_188583_();
}
