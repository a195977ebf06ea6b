/*
 * A client particle that circles a fixed centre in the horizontal plane and moves vertically by
 * f_107216_, starting at full size and shrinking over the second half of its life. The constructor
 * fixes the centre, the radius, a random orbit speed and direction, and a lifetime of 20 to 34
 * ticks. m_5989_ overrides DarkParticle's tick completely, so removal and shrinking are driven
 * only by customAge. Provider passes ySpeed as the vertical motion argument and zSpeed as the
 * radius.
 */
package com.garneto.ewlegacy.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DarkCircleParticle extends DarkParticle
{

    private final double orbitSpeed;
    private final double centreX;
    private final double centreZ;
    private final float fullScale;

    public double size;
    private byte customAge;
    private byte customMaxAge;
    private double orbitAngle;

    public DarkCircleParticle(ClientLevel world, double x, double y, double z, double motionY, double radius)
    {
        super(world, x, y, z, 0, motionY, 0.0D);

        this.centreX = x;
        this.centreZ = z;

        this.f_107215_ = 0.0D;
        this.f_107217_ = 0.0D;

        // Math.PI * 100 is exactly 50 full turns, so the first tick places the particle at about
        // (centreX + size, centreZ).
        this.orbitAngle = Math.PI * 100;
        this.size = radius;
        // The speed is in [0.1954, 0.5171) radians per tick, and its sign comes from a coin flip
        // on f_107223_.
        this.orbitSpeed = (0.1954D + world.f_46441_.m_188500_() * 0.3217D) * (this.f_107223_.m_188499_() ? 1 : -1);

        this.f_107227_ = f_107228_ = f_107229_ = 0;
        this.f_107224_ = this.f_107225_ = this.customMaxAge = (byte) (20 + this.f_107223_.m_188503_(15));
        this.f_107663_ = 10.6F;
        this.fullScale = 10.6F;
    }

    @Override
    public float m_5902_(float partialTicks)
    {
        // With customMaxAge 20, f_107224_ stays at 20 for the first half of the lifetime, giving a
        // squared term of 0 and the full 10.6, which is drawn as 1.06 (ignoring partialTicks). By
        // the last tick f_107224_ has fallen to 9, giving (1 - 9/20)^2 = 0.3025 and about 0.70 of
        // full size.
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
        // Only Y accumulates motion. X and Z are set outright from the angle, so the zeroed
        // f_107215_ and f_107217_ play no part here.
        this.f_107213_ += this.f_107216_;
        this.f_107214_ = centreZ + Math.sin(this.orbitAngle) * this.size;

        this.orbitAngle += this.orbitSpeed;

        // When customMaxAge is 20, ticks 10 to 20 each decrement f_107224_, 11 times in all, and
        // the particle is removed on the tick where customAge reaches 21.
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
            DarkCircleParticle particle = new DarkCircleParticle(level, x, y, z, ySpeed, zSpeed);
            particle.m_108335_(this.sprites);
            return particle;
        }
    }

}
