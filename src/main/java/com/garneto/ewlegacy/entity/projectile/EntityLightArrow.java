/*
 * Defines an arrow that can never be picked up and yields an empty stack if retrieval is
 * attempted. Each constructor sets the pickup rule after the parent constructor, so no creation
 * path leaves it pickable. A static helper builds its damage source from the shared damage source
 * utility using the arrow's own level.
 */
package com.garneto.ewlegacy.entity.projectile;

import com.garneto.ewlegacy.util.EWDamageSources;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityLightArrow extends AbstractArrow {
    public EntityLightArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        // The parent constructor sets its own pickup rule first, so this assignment must come
        // after super to take effect.
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public EntityLightArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public EntityLightArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    /**
     * The arrow supplies both the level and the direct cause; the second argument becomes the
     * indirect source, such as the shooter.
     */
    public static DamageSource causeLightArrowDamage(EntityLightArrow arrow, Entity indirectEntityIn) {
        return EWDamageSources.lightArrow(arrow.m_9236_(), arrow, indirectEntityIn);
    }

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
