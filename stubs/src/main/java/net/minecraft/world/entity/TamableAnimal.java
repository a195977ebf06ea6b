// Stand-in for Minecraft's TamableAnimal: owner by UUID, tame flag and sit order, saved and
// loaded; the owner is found among the level's players.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable
    private UUID ownerUUID;
    private boolean tame;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** getOwnerUUID, setOwnerUUID */
    @Nullable
    public UUID m_21805_() { return this.ownerUUID; }
    public void m_21816_(@Nullable UUID uuid) { this.ownerUUID = uuid; }

    /** getOwner: the level's player with that UUID. */
    @Nullable
    public LivingEntity m_269323_() {
        return this.ownerUUID == null ? null : this.m_9236_().m_46003_(this.ownerUUID);
    }

    /** isTame, setTame */
    public boolean m_21824_() { return this.tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }

    /** isOrderedToSit, setOrderedToSit */
    public boolean m_21827_() { return this.orderedToSit; }
    public void m_21839_(boolean sit) { this.orderedToSit = sit; }

    /** wantsToAttack */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID != null)
            tag.m_128362_("Owner", this.ownerUUID);
        // Minecraft writes no Tame key and makes a loaded animal tame when it has an Owner, but
        // here a tag without Tame loads untamed.
        tag.m_128379_("Tame", this.tame);
        tag.m_128379_("Sitting", this.orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        this.tame = tag.m_128471_("Tame");
        this.orderedToSit = tag.m_128471_("Sitting");
    }
}
