// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0, 0.0, 0.0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public double m_7096_() { return this.f_82479_; }
    public double m_7098_() { return this.f_82480_; }
    public double m_7094_() { return this.f_82481_; }

    /** add */
    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(this.f_82479_ + x, this.f_82480_ + y, this.f_82481_ + z);
    }

    /** add a vector */
    public Vec3 m_82549_(Vec3 v) {
        return this.m_82520_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** subtract */
    public Vec3 m_82492_(double x, double y, double z) {
        return this.m_82520_(-x, -y, -z);
    }

    /** subtract a vector */
    public Vec3 m_82546_(Vec3 v) {
        return this.m_82492_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** multiply per axis */
    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(this.f_82479_ * x, this.f_82480_ * y, this.f_82481_ * z);
    }

    /** scale */
    public Vec3 m_82490_(double factor) {
        return this.m_82542_(factor, factor, factor);
    }

    /** normalize */
    public Vec3 m_82541_() {
        double length = this.m_82553_();
        return length < 1.0E-4 ? f_82478_ : new Vec3(this.f_82479_ / length, this.f_82480_ / length, this.f_82481_ / length);
    }

    /** length */
    public double m_82553_() {
        return Math.sqrt(this.m_82556_());
    }

    /** lengthSqr */
    public double m_82556_() {
        return this.f_82479_ * this.f_82479_ + this.f_82480_ * this.f_82480_ + this.f_82481_ * this.f_82481_;
    }

    /** horizontalDistance */
    public double m_165924_() {
        return Math.sqrt(this.f_82479_ * this.f_82479_ + this.f_82481_ * this.f_82481_);
    }

    /** distanceTo */
    public double m_82554_(Vec3 v) {
        return Math.sqrt(this.m_82557_(v));
    }

    /** distanceToSqr */
    public double m_82557_(Vec3 v) {
        double dx = v.f_82479_ - this.f_82479_;
        double dy = v.f_82480_ - this.f_82480_;
        double dz = v.f_82481_ - this.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        // Coordinates are compared with ==, so NaN never equals itself and 0.0 equals -0.0;
        // Minecraft compares with Double.compare, where both cases come out the other way.
        return o instanceof Vec3 v && v.f_82479_ == this.f_82479_ && v.f_82480_ == this.f_82480_ && v.f_82481_ == this.f_82481_;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.f_82479_) * 961 + Double.hashCode(this.f_82480_) * 31 + Double.hashCode(this.f_82481_);
    }

    @Override
    public String toString() {
        return "(" + this.f_82479_ + ", " + this.f_82480_ + ", " + this.f_82481_ + ")";
    }
}
