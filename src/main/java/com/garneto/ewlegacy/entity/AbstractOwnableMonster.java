/*
 * Base for monsters tied to an owner of type T, whose UUID is held in synced entity data as an
 * optional value. m_8097_ registers the empty default, m_7380_ and m_7378_ copy the value to and
 * from an "Owner" tag entry, and setOwner fills it in. getOwner turns the UUID back into an entity
 * through EWUtil on every call, and m_8119_ uses that to call m_146870_ once a resolved owner
 * fails m_6084_.
 */
package com.garneto.ewlegacy.entity;

import com.garneto.ewlegacy.util.EWUtil;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractOwnableMonster<T extends LivingEntity> extends Monster
{

    public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AbstractOwnableMonster.class, EntityDataSerializers.f_135041_);


    public AbstractOwnableMonster(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // Registering the accessor here gives every instance the empty default, so getOwner
        // returns null until setOwner or m_7378_ fills it in.
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // With no owner nothing is written, so m_7378_ later finds no "Owner" entry and keeps the
        // empty default.
        if(this.f_19804_.m_135370_(OWNER_UUID).isPresent())
            compound.m_128362_("Owner", this.f_19804_.m_135370_(OWNER_UUID).get());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        if(compound.m_128403_("Owner"))
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(compound.m_128342_("Owner")));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // If the owner cannot be resolved, getOwner returns null and this entity stays. Only a
        // resolved owner that fails m_6084_ triggers m_146870_.
        if(getOwner() != null && !getOwner().m_6084_())
            this.m_146870_();
    }


    public void setOwner(@Nullable T owner)
    {
        // A null argument is ignored, so this never clears an owner that is already stored.
        if(owner != null)
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(owner.m_20148_()));

    }

    @Nullable
    public T getOwner()
    {
        if(this.f_19804_.m_135370_(OWNER_UUID).isPresent())
            return (T) EWUtil.getEntityByUUID(this.m_9236_(), this.f_19804_.m_135370_(OWNER_UUID).get());
        else
            return null;
    }
}
