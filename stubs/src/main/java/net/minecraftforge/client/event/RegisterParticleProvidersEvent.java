// Stand-in for Forge's RegisterParticleProvidersEvent: where mods give their particle types a
// provider; the host keeps them in ClientModLoader.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.ClientModLoader;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
    /** The provider is made over the sprites the type's particle description lists. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        if (id == null)
            throw new IllegalStateException("Particle type is not registered: " + type);
        ClientModLoader.PARTICLE_PROVIDERS.put(type, registration.m_107419_(ParticleEngine.loadSpriteSet(id)));
    }
}
