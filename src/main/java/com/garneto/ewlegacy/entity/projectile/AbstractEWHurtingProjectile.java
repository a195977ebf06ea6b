/*
 * Base for projectiles driven by a constant push: a vector of length 0.1 along the aim is kept in
 * xPower, yPower and zPower, added to the velocity each tick and damped by an inertia factor. The
 * per-tick method tests for a hit first and moves afterwards, so collisions are checked from the
 * position before the step. The same power vector is saved to NBT as a list of three doubles and
 * sent in the spawn packet, where the receiving side rescales it to length 0.1. A damage source
 * with a non-null m_7639_ entity turns velocity and power along that entity's m_20154_ vector.
 */
package com.garneto.ewlegacy.entity.projectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractEWHurtingProjectile extends Projectile {
    /**
     * Per-tick acceleration; the constructors and the spawn packet set it to length 0.1 along the
     * aim, and leave all three at zero when the aim is a zero vector.
     */
    public double xPower;
    public double yPower;
    public double zPower;

    protected AbstractEWHurtingProjectile(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }



    public AbstractEWHurtingProjectile(EntityType<? extends AbstractEWHurtingProjectile> type, Level level, double x, double y, double z, double dX, double dY, double dZ) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Normalize, then scale: aim (3, 0, 4) has length 5, giving power (0.06, 0, 0.08); a zero
        // aim skips the division.
        double length = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
        if (length != 0.0) {
            this.xPower = dX / length * 0.1;
            this.yPower = dY / length * 0.1;
            this.zPower = dZ / length * 0.1;
        }

    }

    public AbstractEWHurtingProjectile(EntityType<? extends AbstractEWHurtingProjectile> type, Level level, LivingEntity shooter, double dX, double dY, double dZ) {
        // Starts at the shooter's m_20185_, m_20186_ and m_20189_ coordinates and then takes the
        // shooter's m_146908_ and m_146909_ values in place of its own.
        this(type, level, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dX, dY, dZ);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    protected void m_8097_() {
    }

    public boolean m_6783_(double distance) {
        // Range grows with box size: m_82309_ of 0.5 gives 2 × 64 = 128, so values under 16384
        // pass; a NaN size falls back to 4, giving 65536.
        double size = this.m_20191_().m_82309_() * 4.0;
        if (Double.isNaN(size)) {
            size = 4.0;
        }

        size *= 64.0;
        return distance < size * size;
    }

    public void m_8119_() {
        Entity owner = this.m_19749_();
        // When f_46443_ is false and either the owner exists with m_213877_ true or m_46805_ fails
        // for the current block position, the entity goes to m_146870_ and nothing else in this
        // step runs.
        if (!this.m_9236_().f_46443_ && (owner != null && owner.m_213877_() || !this.m_9236_().m_46805_(this.m_20183_()))) {
            this.m_146870_();
        } else {
            super.m_8119_();
            // A hit is handled only when it is not a MISS and the Forge impact event does not
            // cancel it.
            HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hitResult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
                this.m_6532_(hitResult);
            }

            this.m_20101_();
            Vec3 motion = this.m_20184_();
            // The next position uses the velocity from before this tick's power is added, so the
            // push shows up one step later.
            double nextX = this.m_20185_() + motion.f_82479_;
            double nextY = this.m_20186_() + motion.f_82480_;
            double nextZ = this.m_20189_() + motion.f_82481_;
            ProjectileUtil.m_37284_(this, 0.2F);
            float inertia = this.getInertia();
            if (this.m_20069_()) {
                for(int i = 0; i < 4; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, nextX - motion.f_82479_ * 0.25, nextY - motion.f_82480_ * 0.25, nextZ - motion.f_82481_ * 0.25, motion.f_82479_, motion.f_82480_, motion.f_82481_);
                }

                // When m_20069_ is true, four particles trail a quarter step behind and damping
                // becomes 0.8 for this tick only.
                inertia = 0.8F;
            }

            // Velocity = (motion + power) × inertia. With power 0.1 and inertia 0.95, speed
            // settles where v = 0.95(v + 0.1), that is 1.9 per tick.
            this.m_20256_(motion.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_((double)inertia));
            this.m_6034_(nextX, nextY, nextZ);
        }
    }



    protected boolean m_5603_(Entity entity) {
        // Entities with f_19794_ set are never hit, even if the superclass test accepts them.
        return super.m_5603_(entity) && !entity.f_19794_;
    }

    /**
     * Damping per tick; subclasses may override it, but m_20069_ replaces it with 0.8.
     */
    protected float getInertia() {
        return 0.95F;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Order x, y, z, matching the indexes read back below.
        tag.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tag type 9 is a list and 6 a double; a list of any size other than three leaves the
        // current power as it is.
        if (tag.m_128425_("power", 9)) {
            ListTag powerList = tag.m_128437_("power", 6);
            if (powerList.size() == 3) {
                this.xPower = powerList.m_128772_(0);
                this.yPower = powerList.m_128772_(1);
                this.zPower = powerList.m_128772_(2);
            }
        }

    }

    /**
     * Returns true if it's possible to attack this entity with an item.
     */
    public boolean m_6087_() {
        return true;
    }

    public float m_6143_() {
        return 1.0F;
    }

    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            // m_5834_ runs for any damage not rejected by m_6673_, even when there is no attacker.
            this.m_5834_();
            Entity attacker = source.m_7639_();
            if (attacker != null) {
                // Velocity becomes the attacker's m_20154_ vector, power becomes that vector × 0.1
                // and the attacker takes ownership, but only where f_46443_ is false; true is
                // returned either way.
                if (!this.m_9236_().f_46443_) {
                    Vec3 look = attacker.m_20154_();
                    this.m_20256_(look);
                    this.xPower = look.f_82479_ * 0.1;
                    this.yPower = look.f_82480_ * 0.1;
                    this.zPower = look.f_82481_ * 0.1;
                    this.m_5602_(attacker);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Gets how bright this entity is.
     */
    public float m_213856_() {
        return 1.0F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        Entity owner = this.m_19749_();
        // Owner id 0 stands for no owner; the raw power vector goes in the packet's velocity slot.
        int ownerId = owner == null ? 0 : owner.m_19879_();
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), ownerId, new Vec3(this.xPower, this.yPower, this.zPower), 0.0);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        double xa = packet.m_131503_();
        double ya = packet.m_131504_();
        double za = packet.m_131505_();
        // Rebuilds power from the packet's velocity at length 0.1, so (0, 0.2, 0) arrives as (0,
        // 0.1, 0); a zero vector leaves power unchanged.
        double length = Math.sqrt(xa * xa + ya * ya + za * za);
        if (length != 0.0) {
            this.xPower = xa / length * 0.1;
            this.yPower = ya / length * 0.1;
            this.zPower = za / length * 0.1;
        }

    }
}
