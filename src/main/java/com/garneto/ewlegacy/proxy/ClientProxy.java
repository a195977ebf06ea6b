/*
 * Turns the mod's named particle requests into client-side spawns by looking each name up in a
 * static table built once when the class loads. spawnParticles picks a position from the entity
 * and forwards it to spawnParticlesWithMotion. That method does the lookup and the side check, so
 * both entry points skip unknown names and non-client levels in the same way. Circle names skip
 * the random placement and carry their radius in the last speed argument.
 */
package com.garneto.ewlegacy.proxy;

import com.garneto.ewlegacy.init.EWParticles;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Shows the particles the mod's files ask for by name, on a client level only. Each name maps to one
 * particle type: the mod's own for its dark, light and Christmas names, else a vanilla particle of
 * the name's element. A name not in the map shows nothing.
 */
public class ClientProxy extends CommonProxy {
    /**
     * Filled only by the static block below. Suppliers are stored instead of types so that the
     * RegistryObjects resolve at spawn time, after registration, rather than when this class
     * loads.
     */
    private static final Map<String, Supplier<? extends ParticleOptions>> PARTICLES = new HashMap<>();
    /**
     * DarkCircleParticle's Provider takes its radius from the last speed argument: the reach that
     * EntityDeathCircle (8) and EntityDeathCircle2 (10) hit in.
     */
    private static final Map<String, Double> CIRCLE_RADII = Map.of("dark_circle", 8.0D, "dark_circle_2", 10.0D);

    static {
        // Several names share one type; for example, the three air names all give the same vanilla
        // particle. Vanilla types are wrapped in lambdas to fit the Supplier value type.
        PARTICLES.put("air_normal", () -> ParticleTypes.f_123796_);
        PARTICLES.put("air_tornado_big", () -> ParticleTypes.f_123796_);
        PARTICLES.put("air_tornado_small", () -> ParticleTypes.f_123796_);
        PARTICLES.put("christmas_normal", EWParticles.GREEN_CHRISTMAS);
        // Both circle names resolve to the same particle type, so the radius that CIRCLE_RADII
        // gives is the only thing that tells them apart.
        PARTICLES.put("dark_circle", EWParticles.DARK_CIRCLE);
        PARTICLES.put("dark_circle_2", EWParticles.DARK_CIRCLE);
        PARTICLES.put("dark_mark", EWParticles.DARK);
        PARTICLES.put("dark_normal", EWParticles.DARK);
        PARTICLES.put("dark_shoot", EWParticles.DARK_PROJECTILE);
        PARTICLES.put("dark_tornado", EWParticles.DARK);
        PARTICLES.put("earth_big", () -> ParticleTypes.f_123757_);
        PARTICLES.put("ender_normal", () -> ParticleTypes.f_123760_);
        PARTICLES.put("fire_main", () -> ParticleTypes.f_123744_);
        PARTICLES.put("halloween_normal", () -> ParticleTypes.f_123771_);
        PARTICLES.put("halloween_normal_4", () -> ParticleTypes.f_123771_);
        PARTICLES.put("ice_block", () -> ParticleTypes.f_175821_);
        PARTICLES.put("ice_circle_small", () -> ParticleTypes.f_175821_);
        PARTICLES.put("ice_normal", () -> ParticleTypes.f_175821_);
        PARTICLES.put("ice_shoot", () -> ParticleTypes.f_175821_);
        PARTICLES.put("icefog_normal", () -> ParticleTypes.f_175821_);
        PARTICLES.put("leaf_normal", () -> ParticleTypes.f_123748_);
        PARTICLES.put("light_circle_small", EWParticles.LIGHT_CIRCLE);
        PARTICLES.put("light_normal", EWParticles.LIGHT);
        PARTICLES.put("light_shoot", EWParticles.LIGHT);
        PARTICLES.put("lightning_circle_small", () -> ParticleTypes.f_175830_);
        PARTICLES.put("lightning_normal", () -> ParticleTypes.f_175830_);
        PARTICLES.put("lightning_shoot", () -> ParticleTypes.f_175830_);
        PARTICLES.put("meteor", () -> ParticleTypes.f_123756_);
        PARTICLES.put("ninjakhan", () -> ParticleTypes.f_123755_);
        PARTICLES.put("pumpkin_shoot", () -> ParticleTypes.f_123771_);
        PARTICLES.put("sittingSignal", () -> ParticleTypes.f_123810_);
        PARTICLES.put("toysParticle", () -> ParticleTypes.f_123815_);
        PARTICLES.put("water_circle", () -> ParticleTypes.f_123769_);
        PARTICLES.put("water_evaporate", () -> ParticleTypes.f_123796_);
        PARTICLES.put("water_normal", () -> ParticleTypes.f_123769_);
        PARTICLES.put("water_shoot", () -> ParticleTypes.f_123769_);
        PARTICLES.put("water_sprout", () -> ParticleTypes.f_123769_);
    }

    /**
     * One particle at a random point of the entity's box; a circle is centred on the entity instead.
     */
    @Override
    public void spawnParticles(String name, Entity entity) {
        Level level = entity.m_9236_();
        Double radius = CIRCLE_RADII.get(name);
        if (radius != null) {
            // The circle is centred on the entity with zero x and y speed, and the radius travels
            // in the z speed slot. A death circle at (4, 0, -2) therefore gives a ring whose
            // points sit 8 from that centre, as ClientParticlesTest measures.
            this.spawnParticlesWithMotion(name, level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0.0D, 0.0D, radius);
        } else {
            RandomSource random = level.f_46441_;
            // Offsets x and z by (draw - 0.5) times m_20205_, and y by a draw times m_20206_, with
            // zero speed. The tornado test accepts any x and z within 0.5 of (-5, 5).
            this.spawnParticlesWithMotion(name, level, entity.m_20185_() + (random.m_188500_() - 0.5D) * entity.m_20205_(),
                    entity.m_20186_() + random.m_188500_() * entity.m_20206_(), entity.m_20189_() + (random.m_188500_() - 0.5D) * entity.m_20205_(),
                    0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public void spawnParticlesWithMotion(String name, Level level, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        Supplier<? extends ParticleOptions> particle = PARTICLES.get(name);
        // An unknown name gives null and nothing is spawned, with no error. The supplier is
        // resolved only after both checks pass, and ClientParticlesTest confirms that a
        // ServerLevel never receives a particle through either entry point.
        if (particle != null && level.f_46443_) {
            level.m_7106_(particle.get(), posX, posY, posZ, motionX, motionY, motionZ);
        }
    }
}
