/*
 * Runs the client particle path on a client level. It checks which proxy the mod picks for each
 * side, where ClientProxy places particles for skill entities and for direct requests, and how the
 * circle and ordinary particle types move, fade and expire tick by tick. Particle state is read
 * through reflection. A newly added particle shows up in the engine's list only after an engine
 * tick, and every check allows for that.
 */
package com.garneto.ewlegacy.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.ElementalWitchesLegacy;
import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.skill.EntityDeathCircle;
import com.garneto.ewlegacy.entity.skill.EntityTornado;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWParticles;
import com.garneto.ewlegacy.particle.DarkCircleParticle;
import com.garneto.ewlegacy.proxy.ClientProxy;
import com.garneto.ewlegacy.proxy.CommonProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;

class ClientParticlesTest {
    private ClientLevel level;

    @BeforeEach
    void load() {
        TestHost.load(Dist.CLIENT);
        this.level = new ClientLevel();
    }

    /** A particle's own field (position, motion, alpha, sprite), which Minecraft keeps protected. */
    private static Object field(Object particle, String name) {
        // Walks from the runtime class up to Object and takes the first class that declares the
        // name, so a subclass field with the same name hides the inherited one.
        for (Class<?> c = particle.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(particle);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static double num(Object particle, String name) {
        return ((Number) field(particle, name)).doubleValue();
    }

    private List<Particle> particles() {
        return this.level.particleEngine.particles;
    }

    /** Adds a particle and runs the engine tick that moves it in, without ticking it yet. */
    private Particle add(SimpleParticleType type, double x, double y, double z, double dx, double dy, double dz) {
        this.level.m_7106_(type, x, y, z, dx, dy, dz);
        this.level.particleEngine.m_107388_();
        // The newest particle is last in the list, so this returns the one just added, provided
        // nothing else was queued in the same engine tick.
        return this.particles().get(this.particles().size() - 1);
    }

    @Test
    void theProxyIsAClientProxyOnlyWhenLoadedOnTheClient() {
        // The mod is reloaded as a server and then as a client, and PROXY must follow each load.
        // assertSame demands exactly CommonProxy on the server, while the client check also
        // accepts a subclass of ClientProxy.
        TestHost.load(Dist.DEDICATED_SERVER);
        assertSame(CommonProxy.class, ElementalWitchesLegacy.PROXY.getClass());
        TestHost.load(Dist.CLIENT);
        assertInstanceOf(ClientProxy.class, ElementalWitchesLegacy.PROXY);
    }

    @Test
    void skillEntitiesTickingOnTheClientAddTheirParticles() {
        EntityDeathCircle circle = EWEntities.DEATH_CIRCLE.get().m_20615_(this.level);
        circle.m_6034_(4.0D, 0.0D, -2.0D);
        this.level.m_7967_(circle);
        EntityTornado tornado = EWEntities.TORNADO.get().m_20615_(this.level);
        tornado.m_6034_(-5.0D, 0.0D, 5.0D);
        this.level.m_7967_(tornado);
        // One entity tick queues one particle per entity, which the size check below counts.
        this.level.tickEntities();

        // The new particles are moved in at the end of the tick, so they tick first in the next one.
        assertEquals(2, this.particles().size());
        this.level.particleEngine.m_107388_();
        // The death circle's ring is centred on it, at the reach it hits in.
        DarkCircleParticle ring = (DarkCircleParticle) this.particles().get(0);
        assertEquals(8.0D, ring.size);
        // The horizontal distance from the circle's centre (4, -2) must equal the radius 8 to
        // within 1e-9, whatever angle the particle starts at.
        assertEquals(8.0D, Math.hypot(num(ring, "f_107212_") - 4.0D, num(ring, "f_107214_") + 2.0D), 1.0E-9D);
        // The tornado's cloud is somewhere in its box.
        Particle cloud = this.particles().get(1);
        // The 0.5 bound comes from ClientProxy's offset of at most half of m_20205_ each way, so
        // this check holds only while the tornado's m_20205_ is 1 or less.
        assertTrue(Math.abs(num(cloud, "f_107212_") + 5.0D) <= 0.5D && Math.abs(num(cloud, "f_107214_") - 5.0D) <= 0.5D, cloud.toString());
    }

    @Test
    void withMotionAddsOneThereMovingSoWhileUnknownNamesAndServerLevelsAddNothing() {
        // sittingSignal maps to a vanilla particle. The engine tick only moves it into the list,
        // so the values read below are the six values as they were passed in.
        ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", this.level, 1.0D, 2.0D, 3.0D, 0.1D, 0.2D, 0.3D);
        this.level.particleEngine.m_107388_();
        assertEquals(1, this.particles().size());
        Particle signal = this.particles().get(0);
        assertEquals(List.of(1.0D, 2.0D, 3.0D, 0.1D, 0.2D, 0.3D), List.of(num(signal, "f_107212_"), num(signal, "f_107213_"), num(signal, "f_107214_"),
                num(signal, "f_107215_"), num(signal, "f_107216_"), num(signal, "f_107217_")));

        ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("no_such_particle", this.level, 1.0D, 2.0D, 3.0D, 0.0D, 0.0D, 0.0D);
        // Both calls find no table entry. The player-based call also finds no radius and goes
        // through random placement first, so the count stays at the single signal particle.
        ElementalWitchesLegacy.PROXY.spawnParticles("no_such_particle", TestHost.player(this.level, 0, 0, 0));
        assertEquals(1, this.particles().size());

        List<ParticleOptions> onServer = new ArrayList<>();
        // Overriding the add method records whatever reaches a server level. Both proxy paths must
        // leave the record empty, even for names that exist in the table.
        ServerLevel server = new ServerLevel() {
            @Override
            public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
                onServer.add(particle);
            }
        };
        ElementalWitchesLegacy.PROXY.spawnParticles("dark_normal", TestHost.player(server, 0, 0, 0));
        ElementalWitchesLegacy.PROXY.spawnParticlesWithMotion("sittingSignal", server, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        assertTrue(onServer.isEmpty());
    }

    @Test
    void circleParticlesCircleTheirStartAtTheirRadiusWhileRisingUntilTheirLifetimeEnds() {
        // The dark circle's radius is the last speed; the light circle's is always 1.
        for (Map.Entry<SimpleParticleType, Double> circle : Map.of(EWParticles.DARK_CIRCLE.get(), 3.0D, EWParticles.LIGHT_CIRCLE.get(), 1.0D).entrySet()) {
            // Both circles start at (2, 5, -1) with a y speed of 0.1 and a last speed of 3. The
            // dark circle takes 3 as its radius, while the light circle ignores that value and
            // uses 1.
            Particle particle = this.add(circle.getKey(), 2.0D, 5.0D, -1.0D, 0.0D, 0.1D, 3.0D);
            int lifetime = particle.m_107273_();
            double rise = num(particle, "f_107216_");
            // Runs one tick past the lifetime. Before each tick the particle must be alive, and
            // after each tick it must sit exactly on its circle and have risen by the initial y
            // speed.
            for (int tick = 1; tick <= lifetime + 1; tick++) {
                assertTrue(particle.m_107276_());
                this.level.particleEngine.m_107388_();
                assertEquals(circle.getValue(), Math.hypot(num(particle, "f_107212_") - 2.0D, num(particle, "f_107214_") + 1.0D), 1.0E-9D);
                // The height grows linearly. With a rise of 0.1, for example, the particle is at
                // 5.3 after tick 3.
                assertEquals(5.0D + tick * rise, num(particle, "f_107213_"), 1.0E-9D);
            }
            assertFalse(particle.m_107276_());
            // The dead particle is also gone from the engine's list, so the next map entry starts
            // with an empty list and add returns that entry's own particle.
            assertTrue(this.particles().isEmpty());
        }
    }

    @Test
    void otherParticlesStayPutFadeFromTheirSecondTickAndEndOnTheirFourth() {
        Map<SimpleParticleType, String> sprites = Map.of(EWParticles.DARK.get(), "dark", EWParticles.DARK_PROJECTILE.get(), "dark_projectile",
                EWParticles.GREEN_CHRISTMAS.get(), "green_christmas", EWParticles.LIGHT.get(), "light");
        for (Map.Entry<SimpleParticleType, String> type : sprites.entrySet()) {
            // A speed of 0.5 is passed on every axis, yet the checks below find the particle still
            // at its start point. These types therefore ignore the speed they are given.
            Particle particle = this.add(type.getKey(), 1.0D, 2.0D, 3.0D, 0.5D, 0.5D, 0.5D);
            assertEquals(new ResourceLocation("ewlegacy", type.getValue()), ((TextureAtlasSprite) field(particle, "f_108321_")).name);
            // Each colour channel stays in 0 to 1, the range Minecraft packs into a byte.
            for (String channel : List.of("f_107227_", "f_107228_", "f_107229_"))
                assertTrue(num(particle, channel) >= 0.0D && num(particle, channel) <= 1.0D, type.getValue() + " " + channel);
            // The expected alpha after engine ticks 1, 2 and 3 is 0.5, 2/3 and 1/3, checked to
            // within 1e-6. The position must stay unchanged on every tick.
            for (double alpha : new double[] {0.5D, 2.0D / 3.0D, 1.0D / 3.0D}) {
                this.level.particleEngine.m_107388_();
                assertTrue(particle.m_107276_());
                assertEquals(alpha, num(particle, "f_107230_"), 1.0E-6D);
                assertEquals(List.of(1.0D, 2.0D, 3.0D), List.of(num(particle, "f_107212_"), num(particle, "f_107213_"), num(particle, "f_107214_")));
            }
            this.level.particleEngine.m_107388_();
            assertFalse(particle.m_107276_());
            assertTrue(this.particles().isEmpty());
        }
    }
}
