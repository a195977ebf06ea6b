// Stand-in for Minecraft's FallingBlockEntity: falls under gravity and lands as its block.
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
    /** blockState */
    private BlockState f_31946_ = Blocks.f_50069_.m_49966_();
    private BlockPos startPos = BlockPos.f_121853_;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** setStartPos */
    public void m_31959_(BlockPos pos) { this.startPos = pos; }

    /** getBlockState */
    public BlockState m_31980_() { return this.f_31946_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        double before = this.m_20184_().f_82480_;
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (!this.m_9236_().f_46443_ && this.m_20096_()) {
            this.m_142535_((float) -before * 20.0F, 1.0F, this.m_269291_().m_269564_(this));
            this.m_9236_().m_46597_(this.m_20183_(), this.f_31946_);
            this.m_146870_();
        }
        this.m_20256_(this.m_20184_().m_82490_(0.98));
    }

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
