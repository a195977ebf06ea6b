// Stand-in for Minecraft's Particle: position, motion, colour, age and lifetime, moved by its
// motion each tick (no block collision here) until its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    /** level */
    protected final ClientLevel f_107208_;
    /** xo, yo, zo */
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    /** x, y, z */
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    /** xd, yd, zd */
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    /** hasPhysics */
    protected boolean f_107219_ = true;
    /** removed */
    protected boolean f_107220_;
    /** random */
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    /** age, lifetime */
    protected int f_107224_;
    protected int f_107225_;
    /** gravity */
    protected float f_107226_;
    /** rCol, gCol, bCol, alpha */
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    /** friction */
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = this.f_107209_ = x;
        this.f_107213_ = this.f_107210_ = y;
        this.f_107214_ = this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (this.f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** The given motion, spread at random and scaled down as Minecraft does. */
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        this.f_107216_ = yd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        this.f_107217_ = zd + (Math.random() * 2.0D - 1.0D) * 0.4F;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15F;
        double length = Math.sqrt(this.f_107215_ * this.f_107215_ + this.f_107216_ * this.f_107216_ + this.f_107217_ * this.f_107217_);
        this.f_107215_ = this.f_107215_ / length * speed * 0.4F;
        this.f_107216_ = this.f_107216_ / length * speed * 0.4F + 0.1F;
        this.f_107217_ = this.f_107217_ / length * speed * 0.4F;
    }

    /** setParticleSpeed */
    public void m_172260_(double xd, double yd, double zd) {
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    /** setAlpha */
    protected void m_107271_(float alpha) {
        this.f_107230_ = alpha;
    }

    /** tick */
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        // No ground slowdown follows here; Minecraft also scales xd and zd by 0.7 while the
        // particle is on the ground.
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    /** move: by the motion, as no block stops it here. */
    public void m_6257_(double dx, double dy, double dz) {
        this.f_107212_ += dx;
        this.f_107213_ += dy;
        this.f_107214_ += dz;
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** remove */
    public void m_107274_() {
        this.f_107220_ = true;
    }

    /** isAlive */
    public boolean m_107276_() {
        return !this.f_107220_;
    }

    /** getLifetime */
    public int m_107273_() {
        return this.f_107225_;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", Pos (" + this.f_107212_ + "," + this.f_107213_ + "," + this.f_107214_ + "), RGBA (" + this.f_107227_ + ","
                + this.f_107228_ + "," + this.f_107229_ + "," + this.f_107230_ + "), Age " + this.f_107224_;
    }
}
