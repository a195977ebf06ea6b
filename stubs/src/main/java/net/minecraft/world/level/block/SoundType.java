// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE */
    public static final SoundType f_56742_ = new SoundType();
    /** WOOL */
    public static final SoundType f_56747_ = new SoundType();
}
