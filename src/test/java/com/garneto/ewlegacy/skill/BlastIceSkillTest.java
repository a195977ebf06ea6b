/*
 * Checks the skills that explode, freeze or drop onto the ground. Each test places owners, skill
 * entities and bystanders in the SkillTestBase level and ticks it. It then reads block states,
 * explosions, sounds and the FROST_BITE amplifier through three small helpers: blastOf picks an
 * explosion by its source, frostBite turns a missing effect into -1, and is tests the block at a
 * cell.
 */
package com.garneto.ewlegacy.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.entity.skill.EntityBlock;
import com.garneto.ewlegacy.entity.skill.EntityExplosivePumpkin;
import com.garneto.ewlegacy.entity.skill.EntityFireBat;
import com.garneto.ewlegacy.entity.skill.EntityFireMeteorite;
import com.garneto.ewlegacy.entity.skill.EntityFrostNova;
import com.garneto.ewlegacy.entity.skill.EntityIceCrystal;
import com.garneto.ewlegacy.entity.skill.EntityIcicle;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
import com.garneto.ewlegacy.entity.witch.EntityFireWitch;
import com.garneto.ewlegacy.entity.witch.EntityHalloweenWitch;
import com.garneto.ewlegacy.entity.witch.EntityIceWitch;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Skills that blow up, freeze or fall: pumpkin, meteorite, crystal, nova, icicle, block, fire bat. */
class BlastIceSkillTest extends SkillTestBase {
    /**
     * Returns the first recorded explosion whose source is the given entity. orElseThrow fails the
     * test when that entity never blew up, instead of handing back null.
     */
    private Explosion blastOf(Entity source) {
        return this.level.explosions.stream().filter(e -> e.source == source).findFirst().orElseThrow();
    }

    /**
     * Gives the FROST_BITE amplifier, or -1 when the effect is absent, so a single assertEquals
     * checks both the level and the absence.
     */
    private static int frostBite(LivingEntity entity) {
        return entity.m_21023_(EWEffects.FROST_BITE.get()) ? entity.m_21124_(EWEffects.FROST_BITE.get()).m_19564_() : -1;
    }

    /**
     * True when the state at x, y, z is of the given block.
     */
    private boolean is(int x, int y, int z, Block block) {
        return this.level.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    @Test
    void explosivePumpkinAndFireMeteoriteBlowUpOnceWhenTheyLand() {
        EntityHalloweenWitch halloween = this.spawn(EWEntities.HALLOWEEN_WITCH, -10.5, 0.0, 0.5);
        // The pumpkin starts 3 above the ground and the meteorite 6 above. Each is owned by its
        // own witch placed far to the west.
        EntityExplosivePumpkin pumpkin = this.owned(EWEntities.EXPLOSIVE_PUMPKIN, halloween, 0.5, 3.0, 0.5);
        EntityFireWitch fire = this.spawn(EWEntities.FIRE_WITCH, -10.5, 0.0, 5.5);
        EntityFireMeteorite meteorite = this.owned(EWEntities.FIRE_METEORITE, fire, 5.5, 6.0, 5.5);
        // Three ticks are too soon for either to land. By 23 ticks in all, both have landed and
        // exploded exactly once, giving a count of two.
        this.tick(3);
        assertTrue(this.level.explosions.isEmpty());
        this.tick(20);
        assertTrue(pumpkin.m_213877_());
        assertTrue(meteorite.m_213877_());
        assertEquals(2, this.level.explosions.size());
        assertEquals(2.0F, this.blastOf(pumpkin).radius);
        assertEquals(0.0, this.blastOf(pumpkin).y, 1.0E-6);
        // The meteorite's radius is 100 against the pumpkin's 2. Both blasts sit at height 0,
        // where the entities landed.
        assertEquals(100.0F, this.blastOf(meteorite).radius);
        assertEquals(0.0, this.blastOf(meteorite).y, 1.0E-6);
    }

    @Test
    void iceCrystalFreezesTheGroundFrostbitesCreaturesButItsWitchAndBurstsIntoAFrostNovaAtTick400() {
        // f_49990_ is placed below ground at 3,-1,3 before the crystal ticks, to see what the
        // crystal turns it into.
        this.level.m_46597_(new BlockPos(3, -1, 3), Blocks.f_49990_.m_49966_());
        EntityIceWitch witch = this.spawn(EWEntities.ICE_WITCH, 1.5, 0.0, 0.5);
        EntityIceCrystal crystal = this.owned(EWEntities.ICE_CRYSTAL, witch, 0.5, 0.0, 0.5);
        Player player = this.player(1.5, 0.0, 1.5);
        this.tick(1);
        // f_50125_ appears at the corners -5,5 and 5,-5, while 6,0,0 stays f_50016_. The square
        // reaches five cells from the crystal on each axis, not six.
        assertTrue(this.is(-5, 0, 5, Blocks.f_50125_));
        assertTrue(this.is(5, 0, -5, Blocks.f_50125_));
        assertTrue(this.is(6, 0, 0, Blocks.f_50016_));
        // The cell at 3,-1,3 becomes f_50126_, and the cell above it stays empty.
        assertTrue(this.is(3, -1, 3, Blocks.f_50126_));
        // Snow does not lie on ice.
        assertTrue(this.is(3, 0, 3, Blocks.f_50016_));
        // The player beside the crystal gets amplifier 5, while the ice witch gets none.
        assertEquals(5, frostBite(player));
        assertEquals(-1, frostBite(witch));
        // 1 + 398 = 399 ticks bring no explosion. The 400th removes the crystal, gives one
        // explosion of radius 1, and leaves a frost nova at exactly the crystal's position.
        this.tick(398);
        assertFalse(crystal.m_213877_());
        assertTrue(this.level.explosions.isEmpty());
        this.tick(1);
        assertTrue(crystal.m_213877_());
        assertEquals(1.0F, this.onlyExplosion().radius);
        EntityFrostNova nova = this.level.getAllEntities().stream().filter(e -> e instanceof EntityFrostNova)
                .map(e -> (EntityFrostNova) e).findFirst().orElseThrow();
        assertEquals(crystal.m_20182_(), nova.m_20182_());
    }

    @Test
    void frostNovaFrostbitesAllButTheIceSideHealsItsWitchEvery20TicksAndEndsAtTick300() {
        EntityIceWitch witch = this.spawn(EWEntities.ICE_WITCH, 2.5, 0.0, 0.5);
        // m_21153_(30.0F) starts the witch at 30, which m_21223_ reads back, so the heal has room
        // to show.
        witch.m_21153_(30.0F);
        EntityFrostNova nova = this.owned(EWEntities.FROST_NOVA, witch, 0.5, 0.0, 0.5);
        Player player = this.player(4.5, 0.0, 2.5);
        Zombie zombie = this.add(new Zombie(this.level), 8.5, 0.0, 8.5);
        // One zombie at 8.5,8.5 and one at -7.5,-7.5 are both reached, so the nova covers both
        // directions on each horizontal axis.
        Zombie southWest = this.add(new Zombie(this.level), -7.5, 0.0, -7.5);
        this.tick(1);
        // Every creature but the witch gets amplifier 3. She keeps 30 on the first tick.
        assertEquals(3, frostBite(player));
        assertEquals(3, frostBite(zombie));
        assertEquals(3, frostBite(southWest));
        assertEquals(-1, frostBite(witch));
        assertEquals(30.0F, witch.m_21223_());
        // After 20 ticks in all, she reads 32, a gain of 2 on the 20th tick.
        this.tick(19);
        assertEquals(32.0F, witch.m_21223_());
        // 1 + 19 + 279 = 299 ticks leave the nova present, and the 300th removes it.
        this.tick(279);
        assertFalse(nova.m_213877_());
        this.tick(1);
        assertTrue(nova.m_213877_());
    }

    @Test
    void icicleFrostbitesWhatItFallsPastButIceWitchesAndShattersOnLanding() {
        Player player = this.player(0.5, 0.0, 0.5);
        // The witch at 1.2,1.2 is close enough to the fall to be passed, yet she gets no
        // FROST_BITE.
        EntityIceWitch witch = this.spawn(EWEntities.ICE_WITCH, 1.2, 0.0, 1.2);
        EntityIcicle icicle = this.spawn(EWEntities.ICICLE, 0.5, 3.0, 0.5);
        // Ticks one at a time, up to 40, and stops once the icicle is removed so no later tick
        // changes what is checked.
        for (int i = 0; i < 40 && !icicle.m_213877_(); i++)
            this.tick(1);
        assertTrue(icicle.m_213877_());
        assertEquals(3, frostBite(player));
        assertEquals(-1, frostBite(witch));
        // The landing is marked by a f_11983_ sound attributed to the icicle.
        assertTrue(this.level.sounds.stream().anyMatch(s -> s.entity() == icicle && s.sound() == SoundEvents.f_11983_));
    }

    @Test
    void blockHurtsAndSlowsLivingNeighboursButTheEarthWitchAndLandsAsItsBlock() {
        EntityEarthWitch witch = this.spawn(EWEntities.EARTH_WITCH, 0.5, 0.0, 1.5);
        Player player = this.player(1.5, 0.0, 0.5);
        Zombie west = this.add(new Zombie(this.level), -0.5, 0.0, 0.5);
        // Built directly with f_50069_ and added with m_7967_ rather than through spawn. Player
        // and zombie stand one block east and west of it.
        EntityBlock block = new EntityBlock(this.level, 0.5, 0.0, 0.5, Blocks.f_50069_);
        this.level.m_7967_(block);
        // One tick takes each neighbour from 20 to 18 and gives it f_19597_ at amplifier 1. The
        // earth witch keeps 40, and the entity is replaced by f_50069_ at 0,0,0.
        this.tick(1);
        for (LivingEntity neighbour : List.of(player, west)) {
            assertEquals(18.0F, neighbour.m_21223_());
            assertEquals(1, neighbour.m_21124_(MobEffects.f_19597_).m_19564_());
        }
        assertEquals(40.0F, witch.m_21223_());
        assertTrue(block.m_213877_());
        assertTrue(this.is(0, 0, 0, Blocks.f_50069_));
    }

    @Test
    void blockStillInTheAirBecomesItsBlockWhereItIsAfter30Ticks() {
        // Starting 40 high, it cannot land in 30 ticks. It is removed on the 30th, and f_50069_ is
        // placed at its position, still above 20.
        EntityBlock block = new EntityBlock(this.level, 5.5, 40.0, 5.5, Blocks.f_50069_);
        this.level.m_7967_(block);
        this.tick(29);
        assertFalse(block.m_213877_());
        this.tick(1);
        assertTrue(block.m_213877_());
        BlockPos where = block.m_20183_();
        assertTrue(where.m_123342_() > 20);
        assertTrue(this.level.m_8055_(where).m_60713_(Blocks.f_50069_));
    }

    @Test
    void blockLandingOnAnythingHurtsItThreeTimesTheBlocksFallenLessOne() {
        // The earth witch is spared while the block falls past her, not when it lands on her.
        EntityEarthWitch witch = this.spawn(EWEntities.EARTH_WITCH, 0.5, 0.0, 0.5);
        this.level.m_7967_(new EntityBlock(this.level, 0.5, 6.0, 0.5, Blocks.f_50069_));
        // Thirty ticks cover the fall from height 6 and the landing, which takes the witch from 40
        // to 25.
        this.tick(30);
        // It fell about 5.5 blocks before the landing tick: ceil(5.5 - 1) * 3 = 15.
        assertEquals(25.0F, witch.m_21223_());
    }

    @Test
    void fireBatSetsWhatItBitesAlightAndShrugsOffItsWitchAndHerMeteorite() {
        EntityFireWitch witch = this.spawn(EWEntities.FIRE_WITCH, -6.5, 0.0, 0.5);
        EntityFireBat bat = this.owned(EWEntities.FIRE_BAT, witch, 0.5, 0.0, 0.5);
        Player player = this.player(1.5, 0.0, 0.5);
        // A bite takes the player from 20 to 19. getRemainingFireTicks reads 200 right after, with
        // no tick between.
        assertTrue(bat.m_7327_(player));
        assertEquals(19.0F, player.m_21223_());
        assertEquals(200, player.getRemainingFireTicks());
        // A hit from its own witch returns false.
        assertFalse(bat.m_6469_(this.level.m_269111_().m_269333_(witch), 5.0F));
        // Spawned at ground level, the meteorite explodes within 3 ticks. Afterwards m_21224_
        // holds for the player and the bat reads 10.
        EntityFireMeteorite meteorite = this.owned(EWEntities.FIRE_METEORITE, witch, 5.5, 0.0, 5.5);
        this.tick(3);
        assertNotNull(this.blastOf(meteorite));
        assertTrue(player.m_21224_());
        assertEquals(10.0F, bat.m_21223_());
    }
}
