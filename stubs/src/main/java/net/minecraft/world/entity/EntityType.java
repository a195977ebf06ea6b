// Stand-in for Minecraft's EntityType: how to make an entity of the type, its size, and the
// vanilla types the mod names (their attribute defaults are kept as Minecraft keeps them).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** FIREBALL */
    public static final EntityType<LargeFireball> f_20463_ = vanilla("fireball", LargeFireball::new, MobCategory.MISC, 1.0F, 1.0F);
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F);
    /** LIGHTNING_BOLT */
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC, 0.0F, 0.0F);
    /** TNT */
    public static final EntityType<PrimedTnt> f_20515_ = vanilla("tnt", PrimedTnt::new, MobCategory.MISC, 0.98F, 0.98F);
    /** SKELETON */
    public static final EntityType<Skeleton> f_20524_ = living("skeleton", Skeleton::new, 0.6F, 1.99F, Monster.m_33035_());
    /** ZOMBIE */
    public static final EntityType<Zombie> f_20501_ = living("zombie", Zombie::new, 0.6F, 1.95F, Monster.m_33035_());
    /** ZOMBIFIED_PIGLIN */
    public static final EntityType<ZombifiedPiglin> f_20531_ = living("zombified_piglin", ZombifiedPiglin::new, 0.6F, 1.95F, Monster.m_33035_());
    /** PLAYER */
    public static final EntityType<Player> f_20532_ = living("player", null, 0.6F, 1.8F, LivingEntity.m_21183_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, 1.0));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private String id = "";

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, MobCategory category, float width, float height) {
        return Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_("minecraft:" + id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> EntityType<T> living(String id, EntityFactory<T> factory, float width, float height, AttributeSupplier.Builder attributes) {
        EntityType<T> type = vanilla(id, factory, MobCategory.MONSTER, width, height);
        DefaultAttributes.put(type, attributes.m_22265_());
        return type;
    }

    /** create: a new entity of this type in the level, not yet added to it. */
    @Nullable
    public T m_20615_(Level level) {
        return this.factory == null ? null : this.factory.m_20721_(this, level);
    }

    /** getWidth, getHeight, fireImmune */
    public float m_20678_() { return this.width; }
    public float m_20679_() { return this.height; }
    public boolean m_20672_() { return this.fireImmune; }

    @Override
    public String toString() { return this.id; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        /**
         * This is never set here, so m_20672_ is false for every type, while Minecraft's builder
         * has fireImmune(), which it uses for zombified piglins.
         */
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(this.factory, this.category, this.width, this.height, this.fireImmune);
            type.id = id;
            return type;
        }
    }
}
