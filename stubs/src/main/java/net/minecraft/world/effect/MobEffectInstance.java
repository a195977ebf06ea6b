// Stand-in for Minecraft's MobEffectInstance: an effect, its duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    /** getEffect, getDuration, getAmplifier */
    public MobEffect m_19544_() { return this.effect; }
    public int m_19557_() { return this.duration; }
    public int m_19564_() { return this.amplifier; }

    /** tick: counts down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity) {
        // Only counts down; Minecraft's tick also applies the effect on its interval.
        return --this.duration > 0;
    }
}
