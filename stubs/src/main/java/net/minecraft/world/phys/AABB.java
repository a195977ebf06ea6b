// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    /** expandTowards: grows only on the side the vector points to. */
    public AABB m_82363_(double x, double y, double z) {
        double minX = this.f_82288_, minY = this.f_82289_, minZ = this.f_82290_;
        double maxX = this.f_82291_, maxY = this.f_82292_, maxZ = this.f_82293_;
        if (x < 0.0) minX += x; else if (x > 0.0) maxX += x;
        if (y < 0.0) minY += y; else if (y > 0.0) maxY += y;
        if (z < 0.0) minZ += z; else if (z > 0.0) maxZ += z;
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** inflate: grows on both sides. */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
    }

    /** inflate by one amount */
    public AABB m_82400_(double amount) {
        return this.m_82377_(amount, amount, amount);
    }

    /** intersects */
    public boolean m_82381_(AABB o) {
        return this.f_82288_ < o.f_82291_ && this.f_82291_ > o.f_82288_ && this.f_82289_ < o.f_82292_
                && this.f_82292_ > o.f_82289_ && this.f_82290_ < o.f_82293_ && this.f_82293_ > o.f_82290_;
    }

    /** getSize: the mean edge length. */
    public double m_82309_() {
        return ((this.f_82291_ - this.f_82288_) + (this.f_82292_ - this.f_82289_) + (this.f_82293_ - this.f_82290_)) / 3.0;
    }

    /** clip: where the segment from one point to the other enters this box, strictly after its start
     *  and before its end; a segment that starts inside never enters. */
    public java.util.Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double t0 = 0.0, t1 = 1.0;
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] min = {this.f_82288_, this.f_82289_, this.f_82290_};
        double[] max = {this.f_82291_, this.f_82292_, this.f_82293_};
        for (int i = 0; i < 3; i++) {
            // Only an exactly zero delta counts as parallel here, and face bounds are exact;
            // Minecraft's clip treats deltas within 1.0E-7 as parallel and pads face bounds by
            // that much, so segments that graze an edge or face can come out differently.
            if (delta[i] == 0.0) {
                if (start[i] < min[i] || start[i] > max[i]) return java.util.Optional.empty();
            } else {
                double a = (min[i] - start[i]) / delta[i];
                double b = (max[i] - start[i]) / delta[i];
                t0 = Math.max(t0, Math.min(a, b));
                t1 = Math.min(t1, Math.max(a, b));
                if (t0 > t1) return java.util.Optional.empty();
            }
        }
        if (t0 <= 0.0 || t0 >= 1.0) return java.util.Optional.empty();
        return java.util.Optional.of(from.m_82520_(delta[0] * t0, delta[1] * t0, delta[2] * t0));
    }
}
