// Stand-in for Minecraft's ClientLevel: the client side of a level, with the particle engine that
// shows its particles.
package net.minecraft.client.multiplayer;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** The client's particle engine (Minecraft's particleEngine), one per level here. */
    public final ParticleEngine particleEngine;

    public ClientLevel() {
        super(true);
        this.particleEngine = new ParticleEngine(this);
    }

    /** addParticle: made by its type's provider and added to the particle engine. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Every particle is made here, while Minecraft skips far ones and some, depending on the
        // particles setting.
        this.particleEngine.m_107370_(particle, x, y, z, dx, dy, dz);
    }

    /** Ticks the entities, then the particles, as a client tick does. */
    @Override
    public void tickEntities() {
        super.tickEntities();
        this.particleEngine.m_107388_();
    }
}
