/*
 * Throws an ice cube that applies frostbite and 2 damage to the entity it hits, then bursts into
 * particles with a sound and removes itself. The parent's hit handling calls the entity handler
 * before the generic handler here finishes with effects and removal. Unlike the other projectiles,
 * nothing here checks for the client side.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityIceCube extends ThrowableProjectile {
    public EntityIceCube(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public EntityIceCube(Level level, LivingEntity livingEntityIn) {
        super(EWEntities.ICE_CUBE.get(), livingEntityIn, level);
    }

    public EntityIceCube(Level level, double x, double y, double z) {
        super(EWEntities.ICE_CUBE.get(), x, y, z, level);
    }

    /**
     * Declares no extra synced data; the body is intentionally empty.
     */
    @Override
    protected void m_8097_() {
    }

    /**
     * 0.05 is the per-tick downward pull on the cube's flight.
     */
    @Override
    protected float m_7139_() {
        return 0.05F;
    }

    /**
     * Particles, sound and removal run on every impact, whether an entity or a block was hit.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_shoot", this);
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_normal", this);
        this.m_5496_(SoundEvents.f_11983_, 1.0F, 1.0F);
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // Non-living targets skip the effect but still take the 2 damage, with this cube as the
        // direct source and its owner as the indirect one.
        if (hitResult.m_82443_() != null) {
            if (hitResult.m_82443_() instanceof LivingEntity) {
                ((LivingEntity)hitResult.m_82443_()).m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(), 100, 2));
            }
            hitResult.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 2.0F);
        }
    }
}
