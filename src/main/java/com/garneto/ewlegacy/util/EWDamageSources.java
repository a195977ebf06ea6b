/*
 * Builds damage sources of a custom damage type: a fixed registry key names the type, and a
 * factory resolves that key through the given level on each call.
 */
package com.garneto.ewlegacy.util;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EWDamageSources {

    /**
     * Key made from the ewlegacy namespace and the light_arrow path; it is resolved fresh on every
     * call rather than cached.
     */
    public static final ResourceKey<DamageType> LIGHT_ARROW = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("ewlegacy", "light_arrow")
    );

    /**
     * The arrow becomes the direct entity and the player the causing entity; the player may be
     * null.
     */
    public static DamageSource lightArrow(Level level, Entity arrow, @Nullable Entity player) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(LIGHT_ARROW), arrow, player);
    }
}
