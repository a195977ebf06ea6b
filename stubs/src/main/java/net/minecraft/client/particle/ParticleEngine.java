// Stand-in for Minecraft's ParticleEngine: the providers by particle type (the vanilla ones and
// those the mods registered), the live particles, and their ticking.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.ClientModLoader;

public class ParticleEngine {
    /** Stands in for vanilla's own particle classes: the particle keeps the given position and motion. */
    private static final ParticleProvider<ParticleOptions> VANILLA = (options, level, x, y, z, xSpeed, ySpeed, zSpeed) -> {
        Particle particle = new Particle(level, x, y, z) {
            @Override
            public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
        };
        particle.m_172260_(xSpeed, ySpeed, zSpeed);
        return particle;
    };
    private final ClientLevel level;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /** The live particles in the order they were added (Minecraft keeps one queue per render type). */
    public final List<Particle> particles = new ArrayList<>();
    /** Particles added since the last tick (particlesToAdd), moved in once that tick has run. */
    private final List<Particle> particlesToAdd = new ArrayList<>();

    public ParticleEngine(ClientLevel level) {
        this.level = level;
        for (ParticleType<?> type : List.of(ParticleTypes.f_123794_, ParticleTypes.f_123795_, ParticleTypes.f_123796_, ParticleTypes.f_123810_,
                ParticleTypes.f_123815_, ParticleTypes.f_123744_, ParticleTypes.f_123748_, ParticleTypes.f_123755_, ParticleTypes.f_123756_,
                ParticleTypes.f_123757_, ParticleTypes.f_123760_, ParticleTypes.f_123769_, ParticleTypes.f_123771_, ParticleTypes.f_175821_,
                ParticleTypes.f_175830_))
            this.providers.put(type, VANILLA);
        // And those the mods gave in RegisterParticleProvidersEvent.
        this.providers.putAll(ClientModLoader.PARTICLE_PROVIDERS);
    }

    /** createParticle: made by the type's provider and added; null when the type has none. */
    @Nullable
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Particle particle = this.makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null)
            this.m_107344_(particle);
        return particle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) this.providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, this.level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** add: queued until the end of the next tick. */
    public void m_107344_(Particle particle) {
        // No particle-group limit is checked here, unlike Minecraft, which refuses a particle
        // whose group is full.
        this.particlesToAdd.add(particle);
    }

    /** tick: each particle ticks; those no longer alive are dropped; then the queued ones are moved in. */
    public void m_107388_() {
        // A tick that throws is not wrapped in a crash report as Minecraft does, and no tracking
        // emitters are ticked here.
        for (Particle particle : new ArrayList<>(this.particles))
            particle.m_5989_();
        this.particles.removeIf(particle -> !particle.m_107276_());
        // No cap applies here; Minecraft keeps at most 16384 particles per render type and evicts
        // the oldest.
        this.particles.addAll(this.particlesToAdd);
        this.particlesToAdd.clear();
    }

    /**
     * The sprites that assets/<namespace>/particles/<name>.json lists for a particle, each from
     * textures/particle/ (the missing sprite where that texture is not found); none without the file.
     */
    public static SpriteSet loadSpriteSet(ResourceLocation particle) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        ClassLoader loader = ParticleEngine.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("assets/" + particle.m_135827_() + "/particles/" + particle.m_135815_() + ".json")) {
            if (in != null) {
                JsonObject description = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement texture : description.getAsJsonArray("textures")) {
                    ResourceLocation name = new ResourceLocation(texture.getAsString());
                    boolean found = loader.getResource("assets/" + name.m_135827_() + "/textures/particle/" + name.m_135815_() + ".png") != null;
                    sprites.add(new TextureAtlasSprite(found ? name : TextureAtlasSprite.MISSING));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed to load description for particle " + particle, e);
        }
        return new MutableSpriteSet(sprites);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(List<TextureAtlasSprite> sprites) {
            this.sprites = sprites;
        }

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return this.sprites.get(age * (this.sprites.size() - 1) / lifetime);
        }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) {
            return this.sprites.get(random.m_188503_(this.sprites.size()));
        }
    }
}
