// Stand-in for Minecraft's DamageSource: a type, the direct entity and the causing entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    /** getEntity: the one that caused it */
    @Nullable
    public Entity m_7639_() { return this.causingEntity; }

    /** getDirectEntity */
    @Nullable
    public Entity m_7640_() { return this.directEntity; }

    /** is(tag) */
    public boolean m_269533_(TagKey<DamageType> tag) { return this.type.m_203334_().tags().contains(tag); }

    /** is(key) */
    public boolean m_276093_(ResourceKey<DamageType> key) { return this.type.m_203565_(key); }

    /** getMsgId */
    public String m_19385_() { return this.type.m_203334_().msgId(); }

    @Override
    public String toString() { return "DamageSource (" + this.m_19385_() + ")"; }
}
