// Stand-in for Minecraft's Projectile: an owner kept by UUID, the hit dispatch and the hit rule.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        this.ownerUUID = owner == null ? null : owner.m_20148_();
        this.cachedOwner = owner;
    }

    /** getOwner: found again in the level by UUID when it is not at hand. */
    @Nullable
    public Entity m_19749_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_())
            return this.cachedOwner;
        if (this.ownerUUID != null) {
            for (Entity entity : this.m_9236_().getAllEntities())
                if (entity.m_20148_().equals(this.ownerUUID)) {
                    this.cachedOwner = entity;
                    return entity;
                }
        }
        return null;
    }

    /** onHit: to the entity or block part. */
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY)
            this.m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK)
            this.m_8060_((BlockHitResult) result);
    }

    /** onHitEntity, onHitBlock */
    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    /** canHitEntity: a living target that is not the owner nor what the owner rides. */
    protected boolean m_5603_(Entity target) {
        if (!target.m_6087_() || target.m_213877_())
            return false;
        Entity owner = this.m_19749_();
        return owner == null || target != owner && !owner.m_20197_().contains(target) && owner.m_20202_() != target;
    }

    /** shoot: the motion along (x, y, z) at the given speed. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        net.minecraft.world.phys.Vec3 motion = new net.minecraft.world.phys.Vec3(x, y, z).m_82541_().m_82490_(velocity);
        this.m_20256_(motion);
        ProjectileUtil.m_37284_(this, 1.0F);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null)
            tag.m_128362_("Owner", this.ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            this.cachedOwner = null;
        }
    }
}
