/*
 * Defines a hostile mob whose behaviour is all Monster's, with only its own attribute builder
 * added.
 */
package com.garneto.ewlegacy.entity.witch;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The hostile christmas witch; the skill entities of its element name it as their owner.
 */
public class EntityChristmasWitch extends Monster {
    public EntityChristmasWitch(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Gives 40 and 0.25, the same as every other witch; each class keeps its own copy, so they
     * must be edited separately.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }
}
