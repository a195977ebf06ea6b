/*
 * Gives the skill tests a fresh server level before each test, plus helpers that create an entity
 * of a registered type, place it, add it to the level, set its owner, make a player, advance the
 * level by ticks and fetch the single recorded explosion. Subclasses read the shared level field,
 * and the @BeforeEach hook replaces it, so entities from an earlier test never carry over. owned
 * goes through spawn, which goes through add, so the owner is only set on an entity that is
 * already placed and in the level.
 */
package com.garneto.ewlegacy.skill;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.AbstractOwnableMonster;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraftforge.registries.RegistryObject;

/** What the skill tests share: a fresh server level and ways to summon into it. */
abstract class SkillTestBase {
    ServerLevel level;

    @BeforeEach
    void freshLevel() {
        this.level = TestHost.level();
    }

    /** Summons as a skill is summoned: made from its type, placed, added to the level. */
    <T extends Entity> T spawn(RegistryObject<? extends EntityType<T>> type, double x, double y, double z) {
        // The entity is created against this same level and then placed and added by add, so spawn
        // and add position the same way.
        return this.add(type.get().m_20615_(this.level), x, y, z);
    }

    <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        this.level.m_7967_(entity);
        return entity;
    }

    /** A skill summoned beside its owner witch. */
    <W extends LivingEntity, T extends AbstractOwnableMonster<W>> T owned(RegistryObject<? extends EntityType<T>> type, W owner, double x, double y, double z) {
        T skill = this.spawn(type, x, y, z);
        // The owner is set only after the skill is already in the level, so owner handling sees a
        // skill that is present.
        skill.setOwner(owner);
        return skill;
    }

    Player player(double x, double y, double z) {
        return TestHost.player(this.level, x, y, z);
    }

    void tick(int ticks) {
        TestHost.tick(this.level, ticks);
    }

    /** The one explosion the level recorded. */
    Explosion onlyExplosion() {
        // Fails the test unless exactly one explosion was recorded, so get(0) never meets an empty
        // list and a second blast is not ignored.
        org.junit.jupiter.api.Assertions.assertEquals(1, this.level.explosions.size());
        return this.level.explosions.get(0);
    }
}
