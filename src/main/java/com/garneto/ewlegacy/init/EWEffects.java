/*
 * Registers the mod's four harmful mob effects under the ewlegacy namespace. Each is an EWEffect
 * that the deferred register builds lazily, with its own colour value.
 */
package com.garneto.ewlegacy.init;

import com.garneto.ewlegacy.effect.EWEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EWEffects {
    /**
     * The suppliers below run only when this register fills the MOB_EFFECTS registry, so each
     * RegistryObject resolves only after mod loading. ModLoadingTest checks all four names after
     * loading.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ewlegacy");

    public static final RegistryObject<MobEffect> ENDER_SKIN = EFFECTS.register("ender_skin", () -> new EWEffect(MobEffectCategory.HARMFUL, 0x2E0F3A));
    public static final RegistryObject<MobEffect> FROST_BITE = EFFECTS.register("frost_bite", () -> new EWEffect(MobEffectCategory.HARMFUL, 0x9FD8F5));
    public static final RegistryObject<MobEffect> PARALYZE = EFFECTS.register("paralyze", () -> new EWEffect(MobEffectCategory.HARMFUL, 0xF5E642));
    /**
     * This is built the same way as frost_bite. Even so, ModLoadingTest expects this effect's name
     * to read as a fixed literal, while frost_bite reads as its raw translation key.
     */
    public static final RegistryObject<MobEffect> PARANOID = EFFECTS.register("paranoid", () -> new EWEffect(MobEffectCategory.HARMFUL, 0x1A1A1A));
}
