/*
 * A short-lived client particle that is drawn at a fixed size and fades out over its last ticks.
 * Its tick copies the current position to the previous-position fields and never applies the
 * motion given by Provider, so it stays where it spawns. Like DarkParticle, its scale comes from
 * m_5902_ as one tenth of f_107663_, and the sprite set comes from Provider.
 */
package com.garneto.ewlegacy.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GreenChristmasParticle extends TextureSheetParticle
{

    public GreenChristmasParticle(ClientLevel level, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
    {
        super(level, posX, posY, posZ, motionX, motionY, motionZ);
        this.f_107230_ = 0.5F;
        // This differs from DarkParticle's constructor only by setting f_107228_ to its full 1.0F.
        this.f_107228_ = 1.0F;
        this.f_107663_ = 1.2F;
        // Because m_5989_ compares f_107224_ before incrementing it, this value gives four ticks
        // of life: f_107224_ goes 0, 1, 2, 3, and the tick that starts at 3 calls m_107274_.
        this.f_107225_ = 3;
        this.f_107219_ = false;
    }

    @Override
    public float m_5902_(float partialTicks)
    {
        // This returns 1.2 * 0.1 = 0.12 on every frame, since nothing here changes f_107663_ after
        // construction.
        return this.f_107663_ * 0.1F;
    }

    @Override
    public void m_5989_()
    {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        if (this.f_107224_++ >= this.f_107225_)
        {
            this.m_107274_();
        }
        if (this.f_107224_ > this.f_107225_ / 2)
        {
            // With f_107225_ at 3, the integer half is 1, so m_107271_ gets 0.667 on tick 2, 0.333
            // on tick 3 and 0 on tick 4, when the particle is also removed.
            this.m_107271_(1.0F - ((float) this.f_107224_ - this.f_107225_ / 2) / this.f_107225_);
        }
    }

    @Override
    public ParticleRenderType m_7556_()
    {
        return ParticleRenderType.f_107431_;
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
            GreenChristmasParticle particle = new GreenChristmasParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.m_108335_(this.sprites);
            return particle;
        }
    }

}
