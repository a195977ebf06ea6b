/*
 * Defines a hostile mob carrying one synced boolean, ARMORED, which starts false, is read through
 * isArmored, and survives save and load under the "Armored" key. The entry must be registered in
 * m_8097_ before any read, and the same key string is used for writing and reading.
 */
package com.garneto.ewlegacy.entity.witch;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The hostile earth witch. While armored, EarthWitchLayer draws its armor.
 */
public class EntityEarthWitch extends Monster {
    /**
     * Synced so the client's layer sees it; saved under "Armored".
     */
    public static final EntityDataAccessor<Boolean> ARMORED = SynchedEntityData.m_135353_(EntityEarthWitch.class, EntityDataSerializers.f_135035_);

    public EntityEarthWitch(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers ARMORED with false; isArmored and m_7378_ both need this entry to exist first.
        this.f_19804_.m_135372_(ARMORED, false);
    }

    public boolean isArmored() {
        return this.f_19804_.m_135370_(ARMORED);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The key must match the one that m_7378_ reads.
        compound.m_128379_("Armored", this.isArmored());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Writes through the synced entry rather than a plain field, so a loaded value also
        // reaches the clients that watch this entity.
        this.f_19804_.m_135381_(ARMORED, compound.m_128471_("Armored"));
    }
}
