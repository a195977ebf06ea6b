// Stand-in for Minecraft's DamageTypes: the vanilla types the level's registry holds.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public class DamageTypes {
    public static final ResourceKey<DamageType> IN_WALL = key("in_wall");
    public static final ResourceKey<DamageType> DROWN = key("drown");
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    /** FALLING_BLOCK */
    public static final ResourceKey<DamageType> f_268659_ = key("falling_block");
    public static final ResourceKey<DamageType> THROWN = key("thrown");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> FIREBALL = key("fireball");
    public static final ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = key("unattributed_fireball");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    public static final ResourceKey<DamageType> FALL = key("fall");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    /** LIGHTNING_BOLT */
    public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }

    /**
     * Registers straight into the registry with tags set on each type; Minecraft registers through
     * a bootstrap context and keeps damage type tags in data-pack tag files.
     */
    static void bootstrap(Registry<DamageType> registry) {
        registry.register(IN_WALL, new DamageType("inWall", 0.0F, Set.of(DamageTypeTags.f_268490_)));
        registry.register(DROWN, new DamageType("drown", 0.0F, Set.of(DamageTypeTags.f_268490_)));
        registry.register(ON_FIRE, new DamageType("onFire", 0.0F, Set.of(DamageTypeTags.f_268745_, DamageTypeTags.f_268490_)));
        registry.register(GENERIC, new DamageType("generic", 0.0F, Set.of(DamageTypeTags.f_268490_)));
        registry.register(GENERIC_KILL, new DamageType("genericKill", 0.0F, Set.of(DamageTypeTags.f_268738_, DamageTypeTags.f_268490_)));
        registry.register(MOB_ATTACK, new DamageType("mob", 0.1F));
        registry.register(PLAYER_ATTACK, new DamageType("player", 0.1F));
        registry.register(f_268659_, new DamageType("fallingBlock", 0.1F));
        registry.register(THROWN, new DamageType("thrown", 0.1F, Set.of(DamageTypeTags.f_268524_)));
        registry.register(ARROW, new DamageType("arrow", 0.1F, Set.of(DamageTypeTags.f_268524_)));
        registry.register(FIREBALL, new DamageType("fireball", 0.1F, Set.of(DamageTypeTags.f_268745_, DamageTypeTags.f_268524_)));
        registry.register(UNATTRIBUTED_FIREBALL, new DamageType("onFire", 0.1F, Set.of(DamageTypeTags.f_268745_, DamageTypeTags.f_268524_)));
        registry.register(EXPLOSION, new DamageType("explosion", 0.1F, Set.of(DamageTypeTags.f_268415_)));
        registry.register(PLAYER_EXPLOSION, new DamageType("explosion.player", 0.1F, Set.of(DamageTypeTags.f_268415_)));
        registry.register(FALL, new DamageType("fall", 0.0F, Set.of(DamageTypeTags.f_268490_)));
        registry.register(MAGIC, new DamageType("magic", 0.0F, Set.of(DamageTypeTags.f_268490_)));
        registry.register(f_268450_, new DamageType("lightningBolt", 0.1F));
    }
}
