// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** containing: the block that holds the point. */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        // This always builds a new instance, while Minecraft's offset returns this same position
        // when all three offsets are zero.
        return new BlockPos(this.m_123341_() + dx, this.m_123342_() + dy, this.m_123343_() + dz);
    }

    /** closerToCenterThan: the centre of this block lies within the distance of the point. */
    public boolean m_203195_(Position pos, double distance) {
        double dx = this.m_123341_() + 0.5 - pos.m_7096_();
        double dy = this.m_123342_() + 0.5 - pos.m_7098_();
        double dz = this.m_123343_() + 0.5 - pos.m_7094_();
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

}
