// Stand-in for Minecraft's LargeFireball: flies straight, slowing as a hurting projectile does
// without power, burns what it hits for 6 and explodes there.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Projectile {
    public int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
    }

    /**
     * Syncs no data here, unlike Minecraft, where a fireball syncs the item stack it is drawn
     * with.
     */
    @Override
    protected void m_8097_() {
    }

    /**
     * Keeps flying after its owner is removed, unlike Minecraft, where the server discards a
     * hurting projectile whose owner is gone.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.hitOnPath();
        Vec3 motion = this.m_20184_();
        ProjectileUtil.m_37284_(this, 0.2F);
        // Its motion is kept by 0.95 a tick, 0.8 in water.
        this.m_20256_(motion.m_82490_(this.m_20069_() ? 0.8 : 0.95));
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
    }

    /** isPickable */
    @Override
    public boolean m_6087_() {
        return true;
    }

    /** canHitEntity: not an entity without physics. */
    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && !target.f_19794_;
    }

    /** onHitEntity: 6 fireball damage. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!this.m_9236_().f_46443_)
            result.m_82443_().m_6469_(this.m_269291_().m_269453_(this, this.m_19749_()), 6.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // Minecraft passes MOB whatever the mob-griefing rule; the rule only sets fire, which is
            // not kept here.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.explosionPower, Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }
}
