// Stand-in for Minecraft's BlockHitResult: a block and the face struck, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        // The inside flag is dropped in this stub; Minecraft's BlockHitResult keeps it and reports
        // it through isInside.
        this(false, location, direction, blockPos);
    }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
    }

    /** miss */
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(true, location, direction, pos);
    }

    /** getBlockPos, getDirection */
    public BlockPos m_82425_() { return this.blockPos; }
    public Direction m_82434_() { return this.direction; }

    public Type m_6662_() { return this.miss ? Type.MISS : Type.BLOCK; }
}
