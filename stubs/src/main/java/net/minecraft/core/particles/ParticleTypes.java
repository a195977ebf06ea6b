// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
    /** BUBBLE */
    public static final SimpleParticleType f_123795_ = new SimpleParticleType(false);
}
