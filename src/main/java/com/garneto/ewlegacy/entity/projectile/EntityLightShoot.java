/*
 * Fires a light projectile that damages the entity it touches and heals its owner when that hit
 * kills the target. It is removed on any impact on the server side, or once it has lived 100
 * ticks. Each tick emits "light_shoot" particles through the proxy before the parent tick moves
 * it.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityLightShoot extends AbstractEWHurtingProjectile {
    public EntityLightShoot(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public EntityLightShoot(Level level, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.LIGHT_SHOOT.get(), level, shooter, accelX, accelY, accelZ);
    }

    public EntityLightShoot(Level level, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(EWEntities.LIGHT_SHOOT.get(), level, x, y, z, motionX, motionY, motionZ);
    }

    @Override
    protected float getInertia() {
        return 0.9F;
    }

    /**
     * Removal comes after the parent's hit dispatch, so damage from the entity handler is applied
     * before the shot disappears.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }

    }

    /**
     * An owned shot deals 8 damage through the owner's own attack source, while an unowned one
     * deals only 3 through a generic source. The owner is cast to LivingEntity without a check.
     */
    protected void m_5790_(EntityHitResult hitResult) {
        if (!this.m_9236_().f_46443_ && hitResult.m_82443_() != null) {
            if (this.m_19749_() != null) {
                // The heal needs the hurt call to return true; a cancelled or blocked hit grants
                // no heal, even if the target is dead.
                if (hitResult.m_82443_().m_6469_(this.m_19749_().m_269291_().m_269333_((LivingEntity)this.m_19749_()), 8.0F)) {
                    // heal the owner when the hit kills the target
                    if (!hitResult.m_82443_().m_6084_()) {
                        ((LivingEntity)this.m_19749_()).m_5634_(3.0F);
                    }
                }
            } else {
                hitResult.m_82443_().m_6469_(this.m_269291_().m_269425_(), 3.0F);
            }
        }
    }

    /**
     * Returning false for all sources means attacks neither damage nor deflect the shot.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        return false;
    }

    @Override
    public void m_8119_() {
        // After the 100-tick limit triggers, particles and the parent tick still run for that
        // tick.
        if (this.f_19797_ >= 100) {
            this.m_146870_();
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("light_shoot", this);
        super.m_8119_();
    }
}
