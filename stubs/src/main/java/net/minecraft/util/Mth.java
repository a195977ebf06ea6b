// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    /** floor */
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    /** ceil */
    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** wrapDegrees */
    public static float m_14177_(float value) {
        float f = value % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** sin */
    public static float m_14031_(float value) {
        // Exact here, while Minecraft's sin and cos read a lookup table and differ slightly.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        // Exact here, while Minecraft's atan2 is a table-based approximation.
        return Math.atan2(y, x);
    }

    /** floor of a float */
    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }
}
