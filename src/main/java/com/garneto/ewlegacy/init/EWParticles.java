/*
 * Registers six simple particle types in the ewlegacy namespace. ClientProxy maps its string
 * particle names onto these types, and the client side turns each type into a particle drawn from
 * its own sprites.
 */
package com.garneto.ewlegacy.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One particle type per particle class in particle/; ClientEvents gives each its provider.
 */
public class EWParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "ewlegacy");

    /**
     * A simple type carries no extra data, so a spawn passes the type itself as its options. For
     * that reason ClientProxy sends the dark circle's radius in a speed argument instead of in the
     * options.
     */
    public static final RegistryObject<SimpleParticleType> DARK = PARTICLE_TYPES.register("dark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DARK_CIRCLE = PARTICLE_TYPES.register("dark_circle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DARK_PROJECTILE = PARTICLE_TYPES.register("dark_projectile", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GREEN_CHRISTMAS = PARTICLE_TYPES.register("green_christmas", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHT = PARTICLE_TYPES.register("light", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHT_CIRCLE = PARTICLE_TYPES.register("light_circle", () -> new SimpleParticleType(false));
}
