/*
 * Declares a tamable animal that calls m_7105_(true) on construction and otherwise adds only an
 * attribute builder and an override returning null.
 */
package com.garneto.ewlegacy.entity.pet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * First stage of the fire dragon, hatched from EntityFireEgg.
 */
public class EntityFireDragon extends TamableAnimal {
    public EntityFireDragon(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // Of the pets shown, only this class makes this call, so it runs for every new instance
        // before anything else reaches it.
        this.m_7105_(true);
    }

    /**
     * Sets 30, 32, 0.4 and 3, the lowest first and last values shown. The later stages double and
     * triple them to 60/6 and 90/9.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.4D).m_22268_(Attributes.f_22281_, 3.0D);
    }

    /**
     * Ignores both arguments and returns null.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        return null;
    }
}
