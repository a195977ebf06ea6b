/*
 * Defines a thrown ThrowableProjectile that, on hitting a LivingEntity, applies
 * MobEffects.f_19614_ and deals 4 damage from a source tied to itself and its m_19749_ value. Any
 * hit then plays SoundEvents.f_11988_ and calls m_146870_. None of this checks f_46443_, so it
 * runs on whichever side handles the hit.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityNatureBall extends ThrowableProjectile implements ItemSupplier {

    public EntityNatureBall(EntityType<? extends ThrowableProjectile> type, Level levelIn)
    {
        super(type, levelIn);
    }

    public EntityNatureBall(Level worldIn, LivingEntity throwerIn)
    {
        super(EWEntities.NATURE_BALL.get(), throwerIn, worldIn);
    }

    public EntityNatureBall(Level worldIn, double x, double y, double z)
    {
        super(EWEntities.NATURE_BALL.get(), x, y, z, worldIn);
    }

    /**
     * Initializes the entity.
     */
    @Override
    protected void m_8097_() { }

    /**
     * Returns a fixed 0.05 to the ThrowableProjectile logic.
     */
    @Override
    protected float m_7139_() {
        return 0.05F;
    }

    /**
     * Called when this projectile hits a block or entity.
     */
    @Override
    protected void m_6532_(HitResult result)
    {
        // Parent handling comes first, then the sound, then m_146870_, in that order.
        super.m_6532_(result);
        this.m_5496_(SoundEvents.f_11988_, 1F, 1F);
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        if(result.m_82443_() != null && result.m_82443_() instanceof LivingEntity)
        {
            LivingEntity entity = (LivingEntity) result.m_82443_();
            // Lasts 200 ticks (ten seconds) at amplifier 20, and is applied before the damage, so
            // the effect lands even if the damage call is rejected.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 20));
            // The projectile itself and its m_19749_ value, null or not, both go into the damage
            // source.
            result.m_82443_().m_6469_(m_269291_().m_269390_(this, this.m_19749_()), 4F);
        }
    }

    /**
     * Empty, so a block hit has no effect of its own beyond what m_6532_ does.
     */
    @Override
    protected void m_8060_(BlockHitResult result) { }

    @Override
    public ItemStack m_7846_() {
        // Builds a new NATURE_SHARD stack on each call.
        return new ItemStack(EWItems.NATURE_SHARD.get());
    }

}
