// Stand-in for Minecraft's LightningBolt: on its first tick it hurts and sets fire to the
// entities it stands in, then it is gone after a few ticks.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.life == 2) {
            net.minecraft.world.damagesource.DamageSource source = new net.minecraft.world.damagesource.DamageSource(
                    this.m_9236_().m_269111_().m_269549_().m_269150_(), this);
            for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(3.0, 3.0, 3.0))) {
                entity.m_20254_(8);
                entity.m_6469_(source, 5.0F);
            }
        }
        if (--this.life < 0)
            this.m_146870_();
    }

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
