/*
 * Defines a water projectile that hits an entity on the side where f_46443_ is false. With an
 * m_19749_ value, it deals 8 damage through a source from that value and heals it by 3 when the
 * target's m_6084_ is false afterwards; without one, it deals 3. It then gives any LivingEntity
 * target ENDER_SKIN. Each m_6532_ calls the parent and then m_146870_ on that side. Updates end it
 * once f_19797_ reaches 100 and emit "water_shoot" particles before the parent update.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityWaterShoot extends AbstractEWHurtingProjectile {

    @SuppressWarnings("unchecked")
    public EntityWaterShoot(EntityType<? extends AbstractEWHurtingProjectile> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public EntityWaterShoot(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.WATER_SHOOT.get(), worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityWaterShoot(Level worldIn, double x, double y, double z, double accelX, double accelY,
        double accelZ) {
        super(EWEntities.WATER_SHOOT.get(), worldIn, x, y, z, accelX, accelY, accelZ);
    }

    @Override
    protected float getInertia() {
        // Returns 0.9, lower than the 100.95 that the pumpkin and water shots return.
        return 0.9F;
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        // The parent runs first, so hit handling happens before m_146870_.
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
                if (this.m_19749_() != null)
                {
                    // The cast needs m_19749_ to hold a LivingEntity, or it throws
                    // ClassCastException. The heal follows only a true damage result with m_6084_
                    // false on the target.
                    if(result.m_82443_().m_6469_(this.m_19749_().m_269291_().m_269333_((LivingEntity) this.m_19749_()), 8F))
                    {
                        if (!result.m_82443_().m_6084_()) {
                            ((LivingEntity) this.m_19749_()).m_5634_(3F);
                        }
                    }
                }
                else
                {
                    // Ownerless shots deal 3 with a source from the shot's own m_269291_.
                    result.m_82443_().m_6469_(m_269291_().m_269425_(), 3F);
                }
                // Runs after either damage branch, whatever its result. The effect lasts 4000
                // ticks (200 seconds) at amplifier 1.
                if(result.m_82443_() instanceof LivingEntity)
                {
                    ((LivingEntity) result.m_82443_()).m_7292_(new MobEffectInstance(EWEffects.ENDER_SKIN.get(), 4000, 1));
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
        // The limit check comes before the particles and the parent update, so the tick that
        // reaches 100 still runs both.
        if (this.f_19797_ >= 100) {
            m_146870_();
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("water_shoot", this);
        super.m_8119_();
    }


}
