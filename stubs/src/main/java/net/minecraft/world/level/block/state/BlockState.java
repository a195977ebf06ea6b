// Stand-in for Minecraft's BlockState: one state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block m_60734_() { return this.block; }

    /** is */
    public boolean m_60713_(Block block) { return this.block == block; }

    /** isAir */
    public boolean m_60795_() { return this.block.isAir(); }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return this.block.m_7898_(this, level, pos); }

    /** blocksMotion: whether an entity stands on it. */
    public boolean hasCollision() { return this.block.hasCollision(); }

    /** liquid */
    public boolean m_278721_() { return this.block.isLiquid(); }

    @Override
    public String toString() { return "Block{" + this.block + "}"; }
}
