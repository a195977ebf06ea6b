// Stand-in for Minecraft's LightningBolt: on its first tick it strikes the living entities
// within 3 blocks (up to 9 above) as thunderHit does, then it is gone after a few ticks.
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
            // thunderHit: eight seconds of fire and 5 of lightningBolt damage, whose source names
            // no entity.
            net.minecraft.world.phys.AABB area = new net.minecraft.world.phys.AABB(this.m_20185_() - 3.0, this.m_20186_() - 3.0,
                    this.m_20189_() - 3.0, this.m_20185_() + 3.0, this.m_20186_() + 9.0, this.m_20189_() + 3.0);
            for (Entity entity : this.m_9236_().m_45933_(this, area)) {
                if (!entity.m_6084_())
                    continue;
                // Fire and damage are applied directly here, so no subclass's thunderHit override
                // ever runs, unlike Minecraft, which calls each entity's thunderHit.
                entity.m_20254_(8);
                entity.m_6469_(this.m_9236_().m_269111_().m_269548_(), 5.0F);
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
