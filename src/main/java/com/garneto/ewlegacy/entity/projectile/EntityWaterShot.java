/*
 * Defines a short-lived water shot that does no damage itself. On hitting an entity on the side
 * where f_46443_ is false, with an m_19749_ value present, it spawns an EntityWaterSpout at the
 * target's position. Each m_6532_ calls the parent and then m_146870_ on that side, and the update
 * loop calls m_146870_ once f_19797_ reaches 3.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.entity.skill.EntityWaterSpout;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityWaterShot extends AbstractEWHurtingProjectile {

    @SuppressWarnings("unchecked")
    public EntityWaterShot(EntityType<? extends AbstractEWHurtingProjectile> type, Level worldIn)
    {
        super(type, worldIn);
    }

    public EntityWaterShot(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.WATER_SHOT.get(), worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityWaterShot(Level worldIn, double x, double y, double z, double accelX, double accelY,
        double accelZ) {
        super(EWEntities.WATER_SHOT.get(), worldIn, x, y, z, accelX, accelY, accelZ);
    }

    @Override
    protected float getInertia() {
        // Returns 0.95F + 100F, which is 100.95, the same as the pumpkin shot.
        return 0.95F + 100F;
    }

    @Override
    protected void m_6532_(HitResult result)
    {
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
            // Without an m_19749_ value, the hit spawns nothing.
            if (result.m_82443_() != null && this.m_19749_() != null)
            {
                EntityWaterSpout water = new EntityWaterSpout(EWEntities.WATER_SPOUT.get(), this.m_9236_());
                // Unlike the pumpkin shot, this places the spout at the target's own three
                // coordinates with no height offset. This shot's m_146908_ and 0 fill the last two
                // arguments.
                water.m_7678_(result.m_82443_().m_20185_(), result.m_82443_().m_20186_(), result.m_82443_().m_20189_(), this.m_146908_(), 0F);
                EWUtil.spawnInWorld(this.m_9236_(), water);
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
    public void m_8119_()
    {
        // A limit of 3 keeps the shot alive for only a few updates before m_146870_.
        if (this.f_19797_ >= 3) {
            m_146870_();
        }
        super.m_8119_();
    }
}
