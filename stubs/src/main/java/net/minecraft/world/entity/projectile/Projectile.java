// Stand-in for Minecraft's Projectile: an owner kept by UUID, whether it has left its owner, the hit
// dispatch and the hit rule.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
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
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner: a null owner changes nothing. */
    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    /** getOwner: found again by UUID among the entities of a server level when it is not at hand. */
    @Nullable
    public Entity m_19749_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_())
            return this.cachedOwner;
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            this.cachedOwner = null;
            for (Entity entity : this.m_9236_().getAllEntities())
                if (entity.m_20148_().equals(this.ownerUUID))
                    this.cachedOwner = entity;
            return this.cachedOwner;
        }
        return null;
    }

    /** tick: it has left its owner once nothing of the owner's mount is near its path. */
    @Override
    public void m_8119_() {
        // No projectile-shoot game event is sent on the first tick here, unlike Minecraft.
        if (!this.leftOwner)
            this.leftOwner = this.checkLeftOwner();
        super.m_8119_();
    }

    private boolean checkLeftOwner() {
        Entity owner = this.m_19749_();
        if (owner != null) {
            // Spectators are not skipped here, unlike Minecraft.
            for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(this.m_20184_().f_82479_, this.m_20184_().f_82480_, this.m_20184_().f_82481_).m_82400_(1.0)))
                if (entity.m_6087_() && entity.m_20201_() == owner.m_20201_())
                    return false;
        }
        return true;
    }

    /** Hits what lies on this step's path, unless a listener cancels the impact. */
    protected void hitOnPath() {
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, hit))
            this.m_6532_(hit);
    }

    /** onHit: to the entity or block part. */
    protected void m_6532_(HitResult result) {
        // A block hit signals no projectile-land game event here, unlike Minecraft.
        if (result.m_6662_() == HitResult.Type.ENTITY)
            this.m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK)
            this.m_8060_((BlockHitResult) result);
    }

    /** onHitEntity, onHitBlock */
    protected void m_5790_(EntityHitResult result) {
    }

    /**
     * Empty here, unlike Minecraft, where the struck block's state is told of the hit.
     */
    protected void m_8060_(BlockHitResult result) {
    }

    /** canHitEntity: an alive, pickable target; until it has left its owner, nothing that rides
     *  with the owner (the owner included). */
    protected boolean m_5603_(Entity target) {
        // Spectators are not ruled out here, unlike Minecraft.
        if (!target.m_6084_() || !target.m_6087_())
            return false;
        Entity owner = this.m_19749_();
        return owner == null || this.leftOwner || owner.m_20201_() != target.m_20201_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null)
            tag.m_128362_("Owner", this.ownerUUID);
        if (this.leftOwner)
            tag.m_128379_("LeftOwner", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            this.cachedOwner = null;
        }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
