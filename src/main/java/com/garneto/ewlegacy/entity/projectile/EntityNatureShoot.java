/*
 * Declares a separate AbstractEWHurtingProjectile subclass that adds nothing, so code can tell it
 * apart purely by its class.
 */
package com.garneto.ewlegacy.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The nature shot; other nature skills test for it by its class.
 */
public class EntityNatureShoot extends AbstractEWHurtingProjectile {
    public EntityNatureShoot(EntityType<? extends AbstractEWHurtingProjectile> type, Level level) {
        super(type, level);
    }
}
