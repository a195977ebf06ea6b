// Stand-in for Minecraft's SnowLayerBlock: it needs a block with collision below it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class SnowLayerBlock extends Block {
    public SnowLayerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7918_(0, -1, 0));
        // Minecraft also rejects packed ice and barriers, and needs a full top face.
        return below.hasCollision() && !below.m_60713_(Blocks.f_50126_);
    }
}
