// Stand-in for Minecraft's PrimedTnt: a lit TNT that falls and, when its fuse of 80 ticks runs out,
// explodes with power 4; it remembers who lit it.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    /**
     * The fuse stays fixed at 80, since there is no setFuse here, unlike Minecraft.
     */
    private int fuse = 80;
    @Nullable
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    /** Lit at a position by someone, or by nothing: a small hop and the full fuse. */
    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(EntityType.f_20515_, level);
        this.m_6034_(x, y, z);
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        this.m_20334_(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.owner = owner;
    }

    /** getOwner: who lit it */
    @Nullable
    public LivingEntity m_19749_() { return this.owner; }

    @Override
    public void m_8119_() {
        this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.98));
        if (this.m_20096_())
            this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
        if (--this.fuse <= 0) {
            this.m_146870_();
            // The blast is raised a flat 0.0625 blocks, not the box-height fraction Minecraft
            // uses.
            if (!this.m_9236_().f_46443_)
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_() + 0.0625, this.m_20189_(), 4.0F, Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Unlike Minecraft, the fuse is neither saved nor loaded.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
