// Stand-in for Minecraft's Level: blocks by position, entities in order of arrival, players, and
// records of the sounds, explosions, entity events and game events that happen in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources;
    private Holder<Biome> biome = Holder.direct(new Biome(0.8F));
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime = 1000L;
    private boolean raining;
    /** What was played, exploded, broadcast and signalled here, in order. */
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EntityEventRecord> entityEvents = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();

    public record SoundRecord(@Nullable Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public record EntityEventRecord(Entity entity, byte id) {}

    public record GameEventRecord(GameEvent event, BlockPos pos, GameEvent.Context context) {}

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
        this.damageSources = new DamageSources(this.registryAccess);
        net.minecraftforge.fml.ModLoader.loadDamageTypes(this.registryAccess);
    }

    /** getBlockState: air where nothing was set. */
    public BlockState m_8055_(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and no neighbour updates happen here, unlike Minecraft, where they
        // steer block updates and client sync.
        if (state.m_60795_())
            this.blocks.remove(pos);
        else
            this.blocks.put(pos, state);
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return this.m_8055_(pos).m_60795_();
    }

    /** hasChunkAt: every chunk is loaded here. */
    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        // A second entity with the same UUID replaces the first here and the add still returns
        // true, where Minecraft refuses the duplicate.
        this.entities.put(entity.m_20148_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    /** getEntities: those whose box meets the area, but the one left out. */
    public List<Entity> m_45933_(@Nullable Entity except, AABB area) {
        List<Entity> found = new ArrayList<>();
        // Spectators are kept here, unlike Minecraft, whose getEntities with no filter leaves them
        // out.
        for (Entity entity : this.entities.values())
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(area))
                found.add(entity);
        return found;
    }

    /** getEntities: the level's entity getter. */
    protected LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>() {
            public Entity m_142694_(UUID uuid) {
                Entity entity = Level.this.entities.get(uuid);
                return entity == null || entity.m_213877_() ? null : entity;
            }

            public Iterable<Entity> m_142273_() {
                return List.copyOf(Level.this.entities.values());
            }
        };
    }

    /** All entities still in the level, in order of arrival. */
    public List<Entity> getAllEntities() {
        return this.entities.values().stream().filter(e -> !e.m_213877_()).toList();
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID uuid) {
        return this.entities.get(uuid) instanceof Player player && !player.m_213877_() ? player : null;
    }

    /** Ticks every entity that rides nothing, its passengers with it, and drops removed ones. */
    public void tickEntities() {
        for (Entity entity : new ArrayList<>(this.entities.values())) {
            if (entity.m_213877_() || entity.m_20159_())
                continue;
            entity.f_19797_++;
            entity.m_8119_();
            for (Entity passenger : entity.m_20197_()) {
                passenger.f_19797_++;
                passenger.m_6083_();
            }
        }
        this.entities.values().removeIf(Entity::m_213877_);
    }

    /** broadcastEntityEvent: recorded. */
    public void m_7605_(Entity entity, byte id) {
        this.entityEvents.add(new EntityEventRecord(entity, id));
    }

    /** playSound at an entity: recorded. */
    public void m_6269_(@Nullable Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(new SoundRecord(entity, sound, source, volume, pitch));
    }

    /** addParticle: only a client level shows particles. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** explode: recorded, and it hurts the living entities near it. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        this.explosions.add(explosion);
        // No Forge explosion start event is fired here, so nothing can cancel the blast, unlike
        // Minecraft with Forge.
        if (!this.f_46443_)
            explosion.hurtEntities();
        return explosion;
    }

    /** gameEvent: recorded. */
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        this.gameEvents.add(new GameEventRecord(event, pos, context));
    }

    /** isDay */
    public boolean m_46461_() {
        // Judged by the time of day alone, unlike Minecraft, where the sky's darkening, which rain
        // and thunder deepen, decides it. A dayTime of 25000 gives 1000, which is day; 37000 gives
        // 13000, which is night.
        return this.dayTime % 24000L < 13000L;
    }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    public boolean isRaining() { return this.raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    /** getDifficulty */
    public Difficulty m_46791_() { return this.difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    /** getBiome: one biome everywhere. */
    public Holder<Biome> m_204166_(BlockPos pos) { return this.biome; }

    public void setBiome(Biome biome) { this.biome = Holder.direct(biome); }

    /** registryAccess */
    public RegistryAccess m_9598_() { return this.registryAccess; }

    /** damageSources */
    public DamageSources m_269111_() { return this.damageSources; }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
