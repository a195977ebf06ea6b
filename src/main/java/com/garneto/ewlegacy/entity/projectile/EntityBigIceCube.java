/*
 * Thrown ice projectile, with m_7139_ returning 0.02, that spawns ice particles through the proxy
 * on every hit and chills and damages living targets. Entity hits pass over ice crystals, icicles
 * and frost novas; a living target takes Frost Bite and 4 damage and the cube is removed, while
 * other entities let it fly on. Any damage with a source entity redirects it along that entity's
 * m_20154_ vector.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.entity.skill.EntityFrostNova;
import com.garneto.ewlegacy.entity.skill.EntityIceCrystal;
import com.garneto.ewlegacy.entity.skill.EntityIcicle;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EntityBigIceCube extends ThrowableProjectile {
    public EntityBigIceCube(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }
    public EntityBigIceCube(Level level, LivingEntity shooter) {
        super(EWEntities.BIG_ICE_CUBE.get(), shooter, level);
    }
    public EntityBigIceCube(Level level, double x, double y, double z) {
        super(EWEntities.BIG_ICE_CUBE.get(), x, y, z, level);
    }

    protected void m_8097_() {
    }

    protected float m_7139_() {
        return 0.02F;
    }

    public boolean m_5829_() {
        return true;
    }

    public float m_6143_() {
        return 0.7F;
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_shoot", this);
        ElementalWitchesLegacy.PROXY.spawnParticles("ice_normal", this);
        // Removal on non-entity hits waits until f_19797_ exceeds 500; before that a hit only
        // spawns particles.
        if (this.f_19797_ > 500) {
            this.m_5496_(SoundEvents.f_11983_, 1.0F, 1.0F);
            this.m_146870_();
        }
    }

    protected void m_5790_(EntityHitResult hitResult) {
            // Does not call the superclass; a null target and the three ice skill entities cause
            // no effect.
            if (hitResult.m_82443_() != null && !(hitResult.m_82443_() instanceof EntityIceCrystal)
                    && !(hitResult.m_82443_() instanceof EntityIcicle)
                    && !(hitResult.m_82443_() instanceof EntityFrostNova)) {
                if (hitResult.m_82443_() instanceof LivingEntity) {
                    ((LivingEntity) hitResult.m_82443_())
                            .m_7292_(new MobEffectInstance(EWEffects.FROST_BITE.get(), 100, 2));
                    hitResult.m_82443_().m_6469_(m_269291_().m_269390_(this, this.m_19749_()), 4.0F);
                    this.m_5496_(SoundEvents.f_11983_, 1.0F, 1.0F);
                    // Only living targets remove the cube; other entities leave it in flight.
                    this.m_146870_();
                }
            }
    }


    public boolean m_6469_(DamageSource source, float damage) {
        // No m_6673_ check and no change of owner: any source with an entity sets velocity to that
        // entity's m_20154_ vector and returns true, otherwise false.
        if(source.m_7639_() != null)
        {
            Vec3 vec3 = source.m_7639_().m_20154_();
            if (vec3 != null) {
                this.m_20256_(vec3);
            }
            return true;
        }
        return false;
    }
}
