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
    private final DamageSource drown;
    private final DamageSource onFire;
    private final DamageSource magic;
    private final DamageSource genericKill;
    private final DamageSource lightningBolt;
    private final DamageSource fall;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
        // Fills the registry itself; Minecraft's DamageSources only looks up types already loaded
        // from data packs.
        DamageTypes.bootstrap(this.damageTypes);
        this.inWall = this.source(DamageTypes.IN_WALL);
        this.drown = this.source(DamageTypes.DROWN);
        this.onFire = this.source(DamageTypes.ON_FIRE);
        this.magic = this.source(DamageTypes.MAGIC);
        this.genericKill = this.source(DamageTypes.GENERIC_KILL);
        this.lightningBolt = this.source(DamageTypes.f_268450_);
        this.fall = this.source(DamageTypes.FALL);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(this.damageTypes.m_246971_(key));
    }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(this.damageTypes.m_246971_(key), direct, causing);
    }

    /** inWall */
    public DamageSource m_269318_() { return this.inWall; }

    /** drown */
    public DamageSource m_269063_() { return this.drown; }

    /** onFire */
    public DamageSource m_269549_() { return this.onFire; }

    /** magic */
    public DamageSource m_269425_() { return this.magic; }

    /** genericKill */
    public DamageSource m_287172_() { return this.genericKill; }

    /** lightningBolt: it names no entity, not even the bolt. */
    public DamageSource m_269548_() { return this.lightningBolt; }

    /** fall */
    public DamageSource m_268989_() { return this.fall; }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return this.source(DamageTypes.MOB_ATTACK, mob, mob); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return this.source(DamageTypes.PLAYER_ATTACK, player, player); }

    /** fallingBlock */
    public DamageSource m_269564_(Entity entity) { return this.source(DamageTypes.f_268659_, entity, entity); }

    /** arrow */
    public DamageSource m_269418_(net.minecraft.world.entity.projectile.AbstractArrow arrow, @Nullable Entity shooter) {
        return this.source(DamageTypes.ARROW, arrow, shooter);
    }

    /** fireball: without an owner it names only the fireball. */
    public DamageSource m_269453_(net.minecraft.world.entity.projectile.LargeFireball fireball, @Nullable Entity owner) {
        return owner == null ? this.source(DamageTypes.UNATTRIBUTED_FIREBALL, fireball, fireball) : this.source(DamageTypes.FIREBALL, fireball, owner);
    }

    /** thrown */
    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return this.source(DamageTypes.THROWN, projectile, thrower); }

    /** explosion: a player's explosion when it names both what blew up and who caused it. */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return this.source(direct != null && causing != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
}
