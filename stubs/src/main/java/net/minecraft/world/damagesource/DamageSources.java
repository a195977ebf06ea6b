// Stand-in for Minecraft's DamageSources: sources without an entity are made once and shared;
// those with an entity are new on every call.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;
    private final DamageSource inWall;
    private final DamageSource cramming;
    private final DamageSource onFire;
    private final DamageSource generic;
    private final DamageSource genericKill;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
        DamageTypes.bootstrap(this.damageTypes);
        this.inWall = this.source(DamageTypes.IN_WALL);
        this.cramming = this.source(DamageTypes.CRAMMING);
        this.onFire = this.source(DamageTypes.ON_FIRE);
        this.generic = this.source(DamageTypes.GENERIC);
        this.genericKill = this.source(DamageTypes.GENERIC_KILL);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.damageTypes.m_246971_(key));
    }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(this.damageTypes.m_246971_(key), direct, causing);
    }

    /** inWall */
    public DamageSource m_269318_() { return this.inWall; }

    /** cramming */
    public DamageSource m_269063_() { return this.cramming; }

    /** onFire */
    public DamageSource m_269549_() { return this.onFire; }

    /** generic */
    public DamageSource m_269425_() { return this.generic; }

    /** genericKill */
    public DamageSource m_287172_() { return this.genericKill; }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return this.source(DamageTypes.MOB_ATTACK, mob, mob); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return this.source(DamageTypes.PLAYER_ATTACK, player, player); }

    /** fallingBlock */
    public DamageSource m_269564_(Entity entity) { return this.source(DamageTypes.FALLING_BLOCK, entity, entity); }

    /** thrown */
    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return this.source(DamageTypes.THROWN, projectile, thrower); }

    /** explosion */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return this.source(DamageTypes.EXPLOSION, direct, causing);
    }
}
