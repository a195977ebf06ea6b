/*
 * Fires a short-lived carrier projectile that, on hitting an entity, rains nine light arrows down
 * over the target. The carrier removes itself on any server-side impact and after 3 ticks of life,
 * so it only reaches targets close to the shooter. The barrage needs an owner: an unowned carrier
 * that hits an entity does nothing but disappear. Arrows are created, placed, spawned and then
 * given a downward velocity, in that order.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityLightShot extends AbstractEWHurtingProjectile {
    public EntityLightShot(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public EntityLightShot(Level level, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.LIGHT_SHOT.get(), level, shooter, accelX, accelY, accelZ);
    }

    public EntityLightShot(Level level, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(EWEntities.LIGHT_SHOT.get(), level, x, y, z, motionX, motionY, motionZ);
    }

    @Override
    protected float getInertia() {
        return 100.95F;
    }

    /**
     * The parent's dispatch runs the entity handler first, so the arrows exist before the carrier
     * is removed here.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }

    }

    // rains a 3x3 grid of light arrows from 20 blocks above the target
    protected void m_5790_(EntityHitResult hitResult) {
        if (!this.m_9236_().f_46443_ && hitResult.m_82443_() != null) {
            // An owner is required for the barrage, yet it is never passed to the arrows; they are
            // built with only the type and level, so they carry no shooter and cannot be picked
            // up.
            if (this.m_19749_() != null) {
                // Each arrow comes from the registered light arrow type and the carrier's level,
                // with no shooter attached.
                EntityLightArrow arrow1 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow2 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow3 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow4 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow5 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow6 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow7 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow8 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                EntityLightArrow arrow9 = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.m_9236_());
                // Offsets of -1, 0 and +1 on X and Z form the grid at target Y plus 20; a target
                // at (0, 70, 0) gets arrows from (-1, 90, -1) to (1, 90, 1). Each arrow uses the
                // carrier's yaw and a pitch of 0.
                arrow1.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
                arrow2.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
                arrow3.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
                arrow4.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
                arrow5.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
                arrow6.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
                arrow7.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
                arrow8.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
                arrow9.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
                // Arrows go into the carrier's level through the shared spawn helper before their
                // velocity is set.
                EWUtil.spawnInWorld(this.m_9236_(), arrow1);
                EWUtil.spawnInWorld(this.m_9236_(), arrow2);
                EWUtil.spawnInWorld(this.m_9236_(), arrow3);
                EWUtil.spawnInWorld(this.m_9236_(), arrow4);
                EWUtil.spawnInWorld(this.m_9236_(), arrow5);
                EWUtil.spawnInWorld(this.m_9236_(), arrow6);
                EWUtil.spawnInWorld(this.m_9236_(), arrow7);
                EWUtil.spawnInWorld(this.m_9236_(), arrow8);
                EWUtil.spawnInWorld(this.m_9236_(), arrow9);
                // Subtracting (0, 1, 0) from current motion sends each arrow down at 1 block per
                // tick, a fifth of the speed used for the fireball barrage.
                arrow1.m_20256_(arrow1.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow2.m_20256_(arrow2.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow3.m_20256_(arrow3.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow4.m_20256_(arrow4.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow5.m_20256_(arrow5.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow6.m_20256_(arrow6.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow7.m_20256_(arrow7.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow8.m_20256_(arrow8.m_20184_().m_82492_(0.0, 1.0, 0.0));
                arrow9.m_20256_(arrow9.m_20184_().m_82492_(0.0, 1.0, 0.0));
            }

        }
    }

    /**
     * Every damage attempt is refused, so the carrier cannot be shot down during its short flight.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        return false;
    }

    @Override
    public void m_8119_() {
        // Reaching 3 ticks marks the carrier removed while still letting the parent tick finish
        // that tick.
        if (this.f_19797_ >= 3) {
            this.m_146870_();
        }
        super.m_8119_();
    }
}
