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
    public static final ResourceKey<DamageType> CRAMMING = key("cramming");
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> FALLING_BLOCK = key("falling_block");
    public static final ResourceKey<DamageType> THROWN = key("thrown");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> MAGIC = key("magic");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }

    static void bootstrap(Registry<DamageType> registry) {
        registry.register(IN_WALL, new DamageType("inWall", 0.0F));
        registry.register(CRAMMING, new DamageType("cramming", 0.0F));
        registry.register(ON_FIRE, new DamageType("onFire", 0.0F, Set.of(DamageTypeTags.f_268745_)));
        registry.register(GENERIC, new DamageType("generic", 0.0F));
        registry.register(GENERIC_KILL, new DamageType("genericKill", 0.0F, Set.of(DamageTypeTags.f_268738_)));
        registry.register(MOB_ATTACK, new DamageType("mob", 0.1F));
        registry.register(PLAYER_ATTACK, new DamageType("player", 0.1F));
        registry.register(FALLING_BLOCK, new DamageType("fallingBlock", 0.1F));
        registry.register(THROWN, new DamageType("thrown", 0.1F, Set.of(DamageTypeTags.f_268524_)));
        registry.register(EXPLOSION, new DamageType("explosion", 0.1F, Set.of(DamageTypeTags.f_268415_)));
        registry.register(MAGIC, new DamageType("magic", 0.0F));
    }
}
