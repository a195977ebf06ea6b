/*
 * Fires a short-lived carrier projectile that, on hitting an entity, summons nine large fireballs
 * over the target and drives them downward. The carrier removes itself on any impact on the server
 * side, and its tick removes it once it has lived 3 ticks, so it only hits things close to the
 * shooter. Fireballs are built in a fixed sequence: create, place, spawn, then set the downward
 * velocity. Damage to the carrier itself is always refused.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityFireShot extends AbstractEWHurtingProjectile {
    public EntityFireShot(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public EntityFireShot(Level level, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EWEntities.FIRE_SHOT.get(), level, shooter, accelX, accelY, accelZ);
    }

    public EntityFireShot(Level level, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(EWEntities.FIRE_SHOT.get(), level, x, y, z, motionX, motionY, motionZ);
    }

    @Override
    protected float getInertia() {
        return 100.95F;
    }

    /**
     * The parent dispatches to the entity handler before this removal, so the fireballs are
     * already spawned when the carrier is discarded.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }

    }

    // rains a 3x3 grid of fireballs from 20 blocks above the target
    protected void m_5790_(EntityHitResult hitResult) {
        // Runs only on the server and only with a hit entity; the shooter is never consulted, so
        // the barrage comes even without an owner, and the fireballs get no owner of their own.
        if (!this.m_9236_().f_46443_ && hitResult.m_82443_() != null) {
            // Each fireball is created with just the entity type and level, so it starts with no
            // owner and zero motion before being placed.
            LargeFireball fireball1 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball2 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball3 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball4 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball5 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball6 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball7 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball8 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            LargeFireball fireball9 = new LargeFireball(EntityType.f_20463_, this.m_9236_());
            // The placements use offsets of -1, 0 and +1 on X and Z around the target's position,
            // all at target Y plus 20; e.g. a target at (10, 64, 5) gets fireballs at X 9 to 11, Y
            // 84, Z 4 to 6. Yaw is copied from the carrier, pitch is 0.
            fireball1.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
            fireball2.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
            fireball3.m_7678_(hitResult.m_82443_().m_20185_(), hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
            fireball4.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
            fireball5.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_(), this.m_146908_(), 0.0F);
            fireball6.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
            fireball7.m_7678_(hitResult.m_82443_().m_20185_() - 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
            fireball8.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() + 1.0, this.m_146908_(), 0.0F);
            fireball9.m_7678_(hitResult.m_82443_().m_20185_() + 1.0, hitResult.m_82443_().m_20186_() + 20.0, hitResult.m_82443_().m_20189_() - 1.0, this.m_146908_(), 0.0F);
            // Spawning goes through the shared helper with the carrier's level, so the fireballs
            // join the same world the hit occurred in.
            EWUtil.spawnInWorld(this.m_9236_(), fireball1);
            EWUtil.spawnInWorld(this.m_9236_(), fireball2);
            EWUtil.spawnInWorld(this.m_9236_(), fireball3);
            EWUtil.spawnInWorld(this.m_9236_(), fireball4);
            EWUtil.spawnInWorld(this.m_9236_(), fireball5);
            EWUtil.spawnInWorld(this.m_9236_(), fireball6);
            EWUtil.spawnInWorld(this.m_9236_(), fireball7);
            EWUtil.spawnInWorld(this.m_9236_(), fireball8);
            EWUtil.spawnInWorld(this.m_9236_(), fireball9);
            // Current motion minus (0, 5, 0) gives each fireball a velocity of 5 blocks per tick
            // straight down, added to whatever motion it already had.
            fireball1.m_20256_(fireball1.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball2.m_20256_(fireball2.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball3.m_20256_(fireball3.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball4.m_20256_(fireball4.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball5.m_20256_(fireball5.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball6.m_20256_(fireball6.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball7.m_20256_(fireball7.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball8.m_20256_(fireball8.m_20184_().m_82492_(0.0, 5.0, 0.0));
            fireball9.m_20256_(fireball9.m_20184_().m_82492_(0.0, 5.0, 0.0));
        }
    }

    /**
     * Refusing every damage source keeps the carrier from being deflected or destroyed during its
     * brief flight.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        return false;
    }

    @Override
    public void m_8119_() {
        // At 3 ticks lived the carrier is marked removed, then the parent tick still runs for that
        // final tick.
        if (this.f_19797_ >= 3) {
            this.m_146870_();
        }
        super.m_8119_();
    }
}
