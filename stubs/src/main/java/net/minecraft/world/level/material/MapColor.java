// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    /** NONE */
    public static final MapColor f_283808_ = new MapColor();
    /** COLOR_RED */
    public static final MapColor f_283930_ = new MapColor();
}
