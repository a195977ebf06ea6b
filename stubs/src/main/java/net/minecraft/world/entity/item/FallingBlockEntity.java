// Stand-in for Minecraft's FallingBlockEntity: falls under gravity (its own tick, not the base
// tick) and, once it lands, becomes its block where that block fits and can stand, else it drops as
// an item.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    /** blockState: sand until it is given another */
    private BlockState f_31946_ = Blocks.f_49992_.m_49966_();
    /** time: ticks spent falling */
    public int f_31942_;
    /** dropItem */
    public boolean f_31943_ = true;
    private BlockPos startPos = BlockPos.f_121853_;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** setStartPos */
    public void m_31959_(BlockPos pos) { this.startPos = pos; }

    @Override
    public void m_8119_() {
        if (this.f_31946_.m_60795_()) {
            this.m_146870_();
            return;
        }
        ++this.f_31942_;
        this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (!this.m_9236_().f_46443_) {
            BlockPos pos = this.m_20183_();
            if (this.m_20096_()) {
                BlockState there = this.m_9236_().m_8055_(pos);
                this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
                boolean freeBelow = replaceable(this.m_9236_().m_8055_(pos.m_7918_(0, -1, 0)));
                this.m_146870_();
                // Minecraft would also call the block's landing hook and copy block entity data,
                // but neither happens here.
                if (replaceable(there) && this.f_31946_.m_60710_(this.m_9236_(), pos) && !freeBelow)
                    this.m_9236_().m_7731_(pos, this.f_31946_, 3);
                else if (this.f_31943_)
                    this.m_20000_(this.f_31946_.m_60734_(), 0);
            } else if (this.f_31942_ > 100 && (pos.m_123342_() <= -64 || pos.m_123342_() > 320) || this.f_31942_ > 600) {
                // Out of the overworld's build height, or falling too long.
                if (this.f_31943_)
                    this.m_20000_(this.f_31946_.m_60734_(), 0);
                this.m_146870_();
            }
        }
        this.m_20256_(this.m_20184_().m_82490_(0.98));
    }

    /** canBeReplaced / FallingBlock.isFree: air, liquids and thin snow give way to a block. */
    private static boolean replaceable(BlockState state) {
        // Minecraft also lets fire and any replaceable block, such as grass, give way, but this
        // check does not.
        return state.m_60795_() || state.m_278721_() || state.m_60713_(Blocks.f_50125_);
    }

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    @Override
    protected void m_8097_() {
    }

    /**
     * Unlike Minecraft, which keeps the block state, time and drop flag, nothing is saved or
     * loaded.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
