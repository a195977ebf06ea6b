/*
 * Defines a lightning bolt projectile whose damage depends on whether it has an m_19749_ value.
 * With one, it deals 8 through a source built from that value and restores 1 to it when the
 * target's m_6084_ is false afterwards; without one, it deals 1. Every m_6532_ call ends with
 * m_146870_ on the side where f_46443_ is false. Each update ends the bolt once f_19797_ reaches
 * 100, emits four particles when m_20069_ holds, and always emits "lightning_shoot" particles
 * before the parent update.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityLightningShoot extends AbstractEWHurtingProjectile {

    @SuppressWarnings("unchecked")
    public EntityLightningShoot(EntityType<? extends AbstractEWHurtingProjectile> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public EntityLightningShoot(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.LIGHTNING_SHOOT.get(), worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityLightningShoot(Level worldIn, double x, double y, double z, double accelX, double accelY,
        double accelZ) {
        super(EWEntities.LIGHTNING_SHOOT.get(), worldIn, x, y, z, accelX, accelY, accelZ);
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        // The parent runs first, so its hit handling happens before the bolt is removed.
        super.m_6532_(result);
        if(!this.m_9236_().f_46443_)
        {
            this.m_146870_();
        }
    }

    /**
     * Called when the projectile hits an entity
     */
    @Override
    protected void m_5790_(EntityHitResult result)
    {
        if (!this.m_9236_().f_46443_)
        {
            if (result.m_82443_() != null)
            {
                if(this.m_19749_() != null)
                {
                    // The cast assumes m_19749_ holds a LivingEntity; any other entity type throws
                    // ClassCastException here. The heal only follows a damage call that returned
                    // true.
                    if (result.m_82443_().m_6469_(this.m_19749_().m_269291_().m_269333_((LivingEntity) this.m_19749_()), 8F))
                    {
                        // Healing needs both a true damage result and m_6084_ being false on the
                        // target afterwards.
                        if (!result.m_82443_().m_6084_()) {
                            ((LivingEntity) this.m_19749_()).m_5634_(1F);
                        }
                    }
                }
                else
                {
                    // Ownerless bolts fall back to a source from the bolt's own m_269291_ and deal
                    // only 1 damage.
                    result.m_82443_().m_6469_(m_269291_().m_269425_(), 1F);
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void m_8119_() {
        if (this.f_19797_ >= 100) {
            m_146870_();
        }
        if(this.m_20069_())
        {
            // Spawns four identical particles, each a quarter of the m_20184_ vector behind the
            // bolt and moving with that vector; a component of 0.8 places it 0.2 back on that
            // axis.
            for(int k = 0; k < 4; ++k)
            {
                this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20185_() - this.m_20184_().f_82479_ * 0.25D, this.m_20186_() - this.m_20184_().f_82480_ * 0.25D, this.m_20189_() - this.m_20184_().f_82481_ * 0.25D, this.m_20184_().f_82479_, this.m_20184_().f_82480_, this.m_20184_().f_82481_);
            }
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("lightning_shoot", this);
        super.m_8119_();
    }


}
