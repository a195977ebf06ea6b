/*
 * Defines a client particle that inherits all of DarkParticle's behaviour. Its own provider
 * creates it and hands it the sprite set the client assigns to the light particle type.
 */
package com.garneto.ewlegacy.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The light counterpart of DarkParticle, with the same settings and tick and its own sprites.
 */
public class LightParticle extends DarkParticle
{

    public LightParticle(ClientLevel level, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
    {
        super(level, posX, posY, posZ, motionX, motionY, motionZ);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType>
    {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet)
        {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
            LightParticle particle = new LightParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // The sprite is chosen through m_108335_ from the set this provider was built with.
            // ClientParticlesTest expects that sprite to be ewlegacy:light. It also expects the
            // inherited tick to keep the particle in place while its alpha changes over three
            // ticks.
            particle.m_108335_(this.sprites);
            return particle;
        }
    }

}
