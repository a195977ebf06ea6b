/*
 * Defines a fired lightning ball. On the side where the level's f_46443_ flag is false, it strikes
 * any LivingEntity other than an EntityLightningGolem or EntityLightningWitch for 3 damage plus
 * PARALYZE, then calls m_146870_. Each m_8119_ update calls m_146870_ once f_19797_ reaches 100,
 * spawns "lightning_shoot" particles through the proxy and then runs the parent update.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.skill.EntityLightningGolem;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class EntityLightningBall extends AbstractEWHurtingProjectile implements ItemSupplier {

    @SuppressWarnings("unchecked")
    public EntityLightningBall(EntityType<? extends AbstractEWHurtingProjectile> type, Level worldIn)
    {
        super(type, worldIn);
    }

    /**
     * Uses the registered LIGHTNING_BALL type, so the shooter and the three acceleration parts
     * pass straight to the parent.
     */
    public EntityLightningBall(Level worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.LIGHTNING_BALL.get(), worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityLightningBall(Level worldIn, double x, double y, double z, double accelX, double accelY,
        double accelZ) {
        super(EWEntities.LIGHTNING_BALL.get(), worldIn, x, y, z, accelX, accelY, accelZ);
    }

    /**
     * Called when the projectile hits an entity
     */
    @Override
    protected void m_5790_(EntityHitResult result)
    {
        if (!this.m_9236_().f_46443_)
        {
            // Both checks must pass, so a ball with no m_19749_ value does nothing here even when
            // it touches a living target.
            if (result.m_82443_() != null && this.m_19749_() != null)
            {
                if (result.m_82443_() instanceof LivingEntity && !(result.m_82443_() instanceof EntityLightningGolem) && !(result.m_82443_() instanceof EntityLightningWitch))
                {
                    result.m_82443_().m_6469_(m_269291_().m_269425_(), 3F);
                    ((LivingEntity) result.m_82443_()).m_7292_(new MobEffectInstance(EWEffects.PARALYZE.get(), 40, 1));
                    // m_146870_ is called only in this branch, so within this method touching an
                    // excluded entity does not remove the ball.
                    this.m_146870_();
                }
            }
        }
    }

    /**
     * Answers false for every source and amount, so direct damage to the ball reports failure.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void m_8119_() {
        // The check runs before the particles and the parent update, so the tick that reaches 100
        // still does both.
        if (this.f_19797_ >= 100) {
            m_146870_();
        }
        ElementalWitchesLegacy.PROXY.spawnParticles("lightning_shoot", this);
        super.m_8119_();
    }

    @Override
    public ItemStack m_7846_() {
        // Builds a fresh one-item LIGHTNING_BALL stack on each call to serve as this
        // ItemSupplier's item.
        return new ItemStack(EWItems.LIGHTNING_BALL.get());
    }

}
