/*
 * Entity helpers: one finds an entity by UUID through a level method invoked reflectively, and one
 * adds an entity to a level only while its f_46443_ flag is false.
 */
package com.garneto.ewlegacy.util;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class EWUtil {

    public static Entity getEntityByUUID(Level world, UUID uuid) {
        // The level's entity getter is read reflectively
        Method getEntitiesMethod = ObfuscationReflectionHelper.findMethod(Level.class,"m_142646_");
        // Any exception from the reflective call is caught, its trace printed and null returned,
        // so callers must check for null.
        try {
            LevelEntityGetter<Entity> entityGetter = (LevelEntityGetter<Entity>) getEntitiesMethod.invoke(world);
            return entityGetter.m_142694_(uuid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void spawnInWorld(Level level, Entity entity){
        // When f_46443_ is true the entity is not added.
        if (!level.f_46443_){
            level.m_7967_(entity);
        }
    }
}
