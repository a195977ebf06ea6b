/*
 * A client particle that circles its spawn point in the horizontal plane and moves vertically by
 * f_107216_, shrinking from full size over the second half of a 20 to 34 tick life. m_5989_ does
 * not call LightParticle's tick, so position, fade-out of size and removal all come from the
 * fields set here. Provider always gives a radius of 1.0 and ignores xSpeed and zSpeed.
 */
package com.garneto.ewlegacy.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LightCircleParticle extends LightParticle
{

    private final double orbitSpeed;
    private final double centreX;
    private final double centreZ;
    private final float fullScale;

    public double size;
    private byte customAge;
    private byte customMaxAge;
    private double orbitAngle;

    public LightCircleParticle(ClientLevel world, double x, double y, double z, double motionY, double radius)
    {
        super(world, x, y, z, 0.0D, motionY, 0.0D);

        this.centreX = x;
        this.centreZ = z;

        this.f_107215_ = 0.0D;
        this.f_107217_ = 0.0D;

        // Math.PI * 100 is 50 whole turns, so the first tick sets X to about centreX + size and Z
        // to about centreZ.
        this.orbitAngle = Math.PI * 100;
        this.size = radius;
        // The speed magnitude is between 0.1954 and 0.5171 radians per tick. A coin flip from
        // f_107223_ chooses clockwise or counter-clockwise.
        this.orbitSpeed = (0.1954D + world.f_46441_.m_188500_() * 0.3217D) * (this.f_107223_.m_188499_() ? 1 : -1);

        this.f_107224_ = this.f_107225_ = this.customMaxAge = (byte) (20 + this.f_107223_.m_188503_(15));
        this.f_107663_ = 0.6F;
        this.fullScale = 0.6F;
    }

    @Override
    public float m_5902_(float partialTicks)
    {
        // The drawn size is 0.6 * 0.1 = 0.06 at the start, while f_107224_ still equals f_107225_.
        // For a lifetime of 30 (ignoring partialTicks), f_107224_ has dropped to 14 by the last
        // tick, so (1 - 14/30)^2 is about 0.284 and the size falls to about 0.72 of full.
        float scale = 1 - (this.f_107224_ + partialTicks) / this.f_107225_;
        scale *= scale;
        this.f_107663_ = this.fullScale * (1 - scale);
        return this.f_107663_ * 0.1F;
    }

    @Override
    public void m_5989_()
    {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        this.f_107212_ = centreX + Math.cos(this.orbitAngle) * this.size;
        // X and Z are absolute positions on the circle, so the zeroed f_107215_ and f_107217_
        // never matter. Only Y accumulates f_107216_ each tick.
        this.f_107213_ += this.f_107216_;
        this.f_107214_ = centreZ + Math.sin(this.orbitAngle) * this.size;

        this.orbitAngle += this.orbitSpeed;

        // With customMaxAge 30, customAge 15 to 30 each decrement f_107224_, 16 times in all, and
        // removal happens when customAge reaches 31.
        if (++this.customAge > this.customMaxAge) {
            this.m_107274_();
        } else if (this.customAge >= (this.customMaxAge >> 1)) {
            --this.f_107224_;
        }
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
            // Because the radius is fixed at 1.0 here, every particle from this provider orbits
            // one block from its spawn point.
            LightCircleParticle particle = new LightCircleParticle(level, x, y, z, ySpeed, 1.0f);
            particle.m_108335_(this.sprites);
            return particle;
        }
    }

}
