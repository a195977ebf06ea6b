/*
 * Declares a distinct subclass of AbstractEWHurtingProjectile whose behaviour is all inherited, so
 * its class alone marks it.
 */
package com.garneto.ewlegacy.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The air shot; other air skills test for it by its class.
 */
public class EntityAirShoot extends AbstractEWHurtingProjectile {
    public EntityAirShoot(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }
}
