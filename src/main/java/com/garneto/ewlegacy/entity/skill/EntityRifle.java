/*
 * Defines a hostile mob that contributes only an attribute set on top of Monster.
 */
package com.garneto.ewlegacy.entity.skill;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A rifle; EntityCandyCane refuses the damage it causes.
 */
public class EntityRifle extends Monster {
    public EntityRifle(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Its 20 is the lowest of these skill mobs (EntitySandGolem has 40, EntityEntGuardian 60),
     * while 0.25 matches them all.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }
}
