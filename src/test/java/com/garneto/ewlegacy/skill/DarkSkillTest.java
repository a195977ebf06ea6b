/*
 * Checks the dark and sand witches' curses, marks, summoner, ender hole and ninja khan. Tests
 * place an owner, a skill and victims at fixed coordinates in the SkillTestBase level, tick it,
 * and compare readings, effect amplifiers, targets and positions with expected numbers.
 * assertCursed bundles the check shared by both death circles, and minions gathers whatever the
 * summoner has produced. Owners are tied either through owned, for witches, or through m_21816_
 * with a player's m_20148_.
 */
package com.garneto.ewlegacy.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.entity.skill.EntityDarkMark;
import com.garneto.ewlegacy.entity.skill.EntityDarkSummoner;
import com.garneto.ewlegacy.entity.skill.EntityDeathCircle2;
import com.garneto.ewlegacy.entity.skill.EntityEnderHole;
import com.garneto.ewlegacy.entity.skill.EntityNinjaKhan;
import com.garneto.ewlegacy.entity.skill.EntitySandMark;
import com.garneto.ewlegacy.entity.skill.EntitySmallDarkMark;
import com.garneto.ewlegacy.entity.witch.EntityDarkWitch;
import com.garneto.ewlegacy.entity.witch.EntitySandWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

/** The dark (and sand) witches' skills: circles, marks, the summoner, the ender hole, the ninja. */
class DarkSkillTest extends SkillTestBase {
    /**
     * Checks one victim of a curse: the reading equals the given number, and f_19597_ and PARANOID
     * are both present at amplifier 1.
     */
    private static void assertCursed(LivingEntity victim, float health) {
        assertEquals(health, victim.m_21223_());
        MobEffectInstance slow = victim.m_21124_(MobEffects.f_19597_);
        assertEquals(1, slow.m_19564_());
        assertEquals(1, victim.m_21124_(EWEffects.PARANOID.get()).m_19564_());
    }

    @Test
    void deathCircleHurtsSlowsAndMakesParanoidAllInRangeButDarkWitches() {
        EntityDarkWitch witch = this.spawn(EWEntities.DARK_WITCH, 2.5, 0.0, 0.5);
        // The circle at 0.5 has its witch two blocks east and the player three.
        this.owned(EWEntities.DEATH_CIRCLE, witch, 0.5, 0.0, 0.5);
        Player player = this.player(3.5, 0.0, 0.5);
        // The box grows 8 sideways but only 1 upwards.
        Player above = this.player(3.5, 4.0, 2.5);
        this.tick(1);
        // The player loses 2 and gains both effects. The witch keeps 40 with m_21220_ empty, and
        // the player 4 up is untouched at 20.
        assertCursed(player, 18.0F);
        assertEquals(40.0F, witch.m_21223_());
        assertTrue(witch.m_21220_().isEmpty());
        assertEquals(20.0F, above.m_21223_());
    }

    @Test
    void playerOwnedDeathCircleSparesItsOwnerAndFriendsPullsTheRestInwardAndEndsAtTick500() {
        Player owner = this.player(2.5, 0.0, 0.5);
        // m_21816_ with the owner's m_20148_ ties the circle to a player, since owned is used only
        // with witches in these tests.
        EntityDeathCircle2 circle = this.spawn(EWEntities.DEATH_CIRCLE_2, 0.5, 0.0, 0.5);
        circle.m_21816_(owner.m_20148_());
        // The ninja khan is spared along with the owner: neither loses anything or moves from 2.5
        // and 4.5.
        EntityNinjaKhan khan = this.spawn(EWEntities.NINJA_KHAN, 4.5, 0.0, 2.5);
        Player stranger = this.player(6.5, 0.0, 4.5);
        Zombie zombie = this.add(new Zombie(this.level), 8.5, 0.0, 0.5);
        this.tick(1);
        assertEquals(20.0F, owner.m_21223_());
        assertEquals(2.5, owner.m_20185_());
        assertEquals(20.0F, khan.m_21223_());
        assertEquals(4.5, khan.m_20185_());
        assertCursed(stranger, 18.0F);
        assertCursed(zombie, 18.0F);
        // Pulled by -offset / (16 * distance).
        assertEquals(8.5 - 1.0 / 16.0, zombie.m_20185_(), 1.0E-6);
        // 1 + 498 = 499 ticks leave the circle present, and the 500th removes it.
        this.tick(498);
        assertFalse(circle.m_213877_());
        this.tick(1);
        assertTrue(circle.m_213877_());
    }

    @Test
    void darkMarkEvery20thTickHealsItsWitchHoversAboveHerAndMarksPlayersInItsColumn() {
        EntityDarkWitch witch = this.spawn(EWEntities.DARK_WITCH, -3.5, 0.0, 0.5);
        // Starting the witch at 30 leaves room for the heal to show.
        witch.m_21153_(30.0F);
        EntityDarkMark mark = this.owned(EWEntities.DARK_MARK, witch, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        Player west = this.player(-1.5, 0.0, -1.5);
        Zombie zombie = this.add(new Zombie(this.level), -8.5, 0.0, 0.5);
        // m_6710_ gives the mark the zombie as target. After the 20th tick the zombie's m_5448_ is
        // the mark itself.
        mark.m_6710_(zombie);
        // The first 19 ticks do nothing: the witch stays at 30 and the player has no PARANOID.
        // Heal, marks and hover all land on the 20th.
        this.tick(19);
        assertEquals(30.0F, witch.m_21223_());
        assertFalse(player.m_21023_(EWEffects.PARANOID.get()));
        this.tick(1);
        assertEquals(33.0F, witch.m_21223_());
        assertEquals(1, player.m_21124_(EWEffects.PARANOID.get()).m_19564_());
        assertEquals(1, west.m_21124_(EWEffects.PARANOID.get()).m_19564_());
        // After 20 ticks the mark sits exactly 4 above the witch.
        assertEquals(witch.m_20182_().m_82520_(0.0, 4.0, 0.0), mark.m_20182_());
        // The mob it targets is turned on the mark.
        assertSame(mark, zombie.m_5448_());
    }

    @Test
    void sandMarkLikewiseHealsHoversAndMarksThenEndsAtTick400() {
        EntitySandWitch witch = this.spawn(EWEntities.SAND_WITCH, -3.5, 0.0, 0.5);
        witch.m_21153_(30.0F);
        EntitySandMark mark = this.owned(EWEntities.SAND_MARK, witch, 0.5, 0.0, 0.5);
        // The player is far off at 12.5,10.5 yet is marked by the 20th tick.
        Player player = this.player(12.5, 0.0, 10.5);
        this.tick(20);
        assertEquals(33.0F, witch.m_21223_());
        assertTrue(player.m_21023_(EWEffects.PARANOID.get()));
        assertEquals(witch.m_20182_().m_82520_(0.0, 4.0, 0.0), mark.m_20182_());
        // 20 + 379 = 399 ticks leave the mark present, and the 400th removes it.
        this.tick(379);
        assertFalse(mark.m_213877_());
        this.tick(1);
        assertTrue(mark.m_213877_());
    }

    @Test
    void smallDarkMarkSetsNearbyMobsOnEachOtherFollowsItsOwnerAndEndsAtTick400() {
        // Spawned without owned. Its owner is set by m_21816_ only after both zombies are placed.
        EntitySmallDarkMark mark = this.spawn(EWEntities.SMALL_DARK_MARK, 0.5, 0.0, 0.5);
        Zombie first = this.add(new Zombie(this.level), 2.5, 0.0, 0.5);
        Zombie second = this.add(new Zombie(this.level), 3.5, 0.0, 0.5);
        Player owner = this.player(1.5, 0.0, 2.5);
        mark.m_21816_(owner.m_20148_());
        this.tick(1);
        // One tick sets each zombie's m_5448_ to the other.
        assertSame(second, first.m_5448_());
        assertSame(first, second.m_5448_());
        // The mark then sits 0.7 above its owner.
        assertEquals(owner.m_20182_().m_82520_(0.0, 0.7, 0.0), mark.m_20182_());
        // 1 + 398 = 399 ticks leave the mark present, and the 400th removes it.
        this.tick(398);
        assertFalse(mark.m_213877_());
        this.tick(1);
        assertTrue(mark.m_213877_());
    }

    /**
     * Collects every Zombie or Skeleton in the level, which takes in ZombifiedPiglin as a Zombie
     * subclass. It is rebuilt on each call, so the loop below sees a newly summoned minion.
     */
    private List<Mob> minions() {
        return this.level.getAllEntities().stream().filter(e -> e instanceof Zombie || e instanceof Skeleton).map(e -> (Mob) e).toList();
    }

    @Test
    void darkSummonerDropsDarkWitchTargetsAndWhenItsCountdownRunsOutSummonsAMinionAgainstItsTarget() {
        EntityDarkWitch witch = this.spawn(EWEntities.DARK_WITCH, -5.5, 0.0, 0.5);
        EntityDarkSummoner summoner = this.owned(EWEntities.DARK_SUMMONER, witch, 0.5, 0.0, 0.5);
        // Given its own dark witch as target, the summoner drops it within one tick.
        summoner.m_6710_(witch);
        this.tick(1);
        assertNull(summoner.m_5448_());
        Player player = this.player(6.5, 0.0, 0.5);
        summoner.m_6710_(player);
        // 1 + 49 ticks, 49 of them with the player as target, bring no minion yet.
        this.tick(49);
        assertTrue(this.minions().isEmpty());
        // From the 50th tick with a target it rolls each tick until one of three rolls in five hits.
        for (int i = 0; i < 100 && this.minions().isEmpty(); i++)
            this.tick(1);
        // Exactly one appears, since the loop stops at the first.
        assertEquals(1, this.minions().size());
        Mob minion = this.minions().get(0);
        assertSame(player, minion.m_5448_());
        // The minion has the name Dark Minion and m_20151_ true, stands at the summoner's
        // position, and targets the player.
        assertEquals("Dark Minion", minion.m_7770_().getString());
        assertTrue(minion.m_20151_());
        assertEquals(summoner.m_20182_(), minion.m_20182_());
        // ZombifiedPiglin is tested before Zombie because it extends Zombie and expects its own
        // item.
        Item weapon = minion instanceof ZombifiedPiglin ? Items.f_42430_ : minion instanceof Zombie ? Items.f_42425_ : Items.f_42383_;
        assertSame(weapon, minion.m_21205_().m_41720_());
        // The countdown starts again from 50.
        this.tick(49);
        assertEquals(1, this.minions().size());
    }

    @Test
    void enderHolePullsAllButTheDarkSideAndExplodesWithPower3AtTick200() {
        EntityDarkWitch witch = this.spawn(EWEntities.DARK_WITCH, 2.5, 0.0, 2.5);
        EntityEnderHole hole = this.owned(EWEntities.ENDER_HOLE, witch, 0.5, 0.0, 0.5);
        Zombie zombie = this.add(new Zombie(this.level), 4.5, 0.0, 0.5);
        Zombie west = this.add(new Zombie(this.level), -3.5, 0.0, 0.5);
        // Mob griefing is turned off before the first tick, and the final interaction of NONE
        // depends on it.
        this.level.setMobGriefing(false);
        this.tick(1);
        // The zombie four blocks east and the one four west are each pulled 1/16 toward the hole.
        // The witch stays at 2.5.
        assertEquals(4.5 - 1.0 / 16.0, zombie.m_20185_(), 1.0E-6);
        assertEquals(-3.5 + 1.0 / 16.0, west.m_20185_(), 1.0E-6);
        assertEquals(2.5, witch.m_20185_());
        zombie.m_146870_();
        west.m_146870_();
        // 1 + 198 = 199 ticks bring no explosion. The 200th removes the hole and gives one blast
        // of radius 3 at its position.
        this.tick(198);
        assertFalse(hole.m_213877_());
        assertTrue(this.level.explosions.isEmpty());
        this.tick(1);
        assertTrue(hole.m_213877_());
        Explosion blast = this.onlyExplosion();
        assertSame(hole, blast.source);
        assertEquals(3.0F, blast.radius);
        assertEquals(hole.m_20182_(), new net.minecraft.world.phys.Vec3(blast.x, blast.y, blast.z));
        // Without mob griefing the blast leaves blocks alone.
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction);
    }

    @Test
    void ninjaKhanLeapsToItsTargetEvery50TicksHitsHarderAndRunsFasterAtNightAndEndsAtTick300() {
        EntityNinjaKhan khan = this.spawn(EWEntities.NINJA_KHAN, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        // By day the f_22279_ attribute reads 0.5, and a hit takes the player from 20 to 18.
        assertEquals(0.5, khan.m_21133_(Attributes.f_22279_));
        assertTrue(khan.m_7327_(player));
        assertEquals(18.0F, player.m_21223_());
        Zombie zombie = this.add(new Zombie(this.level), 6.5, 0.0, 4.5);
        khan.m_6710_(zombie);
        // With the zombie as target, 49 ticks leave the khan at 0.5. The 50th puts it exactly on
        // the zombie's 6.5, 4.5.
        this.tick(49);
        assertEquals(0.5, khan.m_20185_());
        this.tick(1);
        assertEquals(6.5, khan.m_20185_());
        assertEquals(4.5, khan.m_20189_());
        // setDayTime(14000L) comes before the second khan spawns. That khan reads 1.5, and its hit
        // takes the player from 18 to 12.
        this.level.setDayTime(14000L);
        EntityNinjaKhan night = this.spawn(EWEntities.NINJA_KHAN, -4.5, 0.0, 0.5);
        assertEquals(1.5, night.m_21133_(Attributes.f_22279_));
        assertTrue(night.m_7327_(player));
        assertEquals(12.0F, player.m_21223_());
        // 50 + 249 = 299 ticks leave the first khan present, and the 300th removes it.
        this.tick(249);
        assertFalse(khan.m_213877_());
        this.tick(1);
        assertTrue(khan.m_213877_());
    }
}
