// Stand-in for Minecraft's BlockParticleOption: a particle of a block state.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;
    private BlockPos pos;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    /** Forge: setPos */
    public BlockParticleOption setPos(BlockPos pos) {
        // The position is only stored, since this stub has no getter for it, unlike Forge's class.
        this.pos = pos;
        return this;
    }

    public ParticleType<BlockParticleOption> m_6012_() { return this.type; }

}
