/*
 * Runs the air and water witches' skill entities in the SkillTestBase test level. Each test places
 * a witch, a skill tied to her through owned, and bystanders at fixed coordinates. It then
 * advances the level with tick and checks readings, coordinates and m_213877_ against numbers
 * worked out from the skill's rules. Tick counts are split so the check just before a lifetime
 * ends still sees the entity, and the single next tick sees it removed, which pins the exact tick
 * of expiry.
 */
package com.garneto.ewlegacy.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.entity.skill.EntityAirClone;
import com.garneto.ewlegacy.entity.skill.EntityMiniTornado;
import com.garneto.ewlegacy.entity.skill.EntityWaterMinion;
import com.garneto.ewlegacy.entity.skill.EntityWaterSpout;
import com.garneto.ewlegacy.entity.witch.EntityAirWitch;
import com.garneto.ewlegacy.entity.witch.EntityWaterWitch;
import com.garneto.ewlegacy.init.EWEntities;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

/** The air and water witches' skills: tornadoes, the spout, the clone and the water minion. */
class AirWaterSkillTest extends SkillTestBase {
    @Test
    void tornadoPullsWhatIsInReachThrowsTheNearestUpAndSparesItsSide() {
        EntityAirWitch witch = this.spawn(EWEntities.AIR_WITCH, 6.5, 0.0, 0.5);
        // Placed at 0.5, the tornado has its witch six blocks east. She is inside its reach, yet
        // the last assertions expect her left at 6.5.
        this.owned(EWEntities.TORNADO, witch, 0.5, 0.0, 0.5);
        Zombie near = this.add(new Zombie(this.level), 1.5, 0.0, 0.5);
        Zombie far = this.add(new Zombie(this.level), 9.5, 0.0, 0.5);
        // The reach is the box expanded towards +x, +y and +z only, so nothing west of it moves.
        Zombie west = this.add(new Zombie(this.level), -8.5, 0.0, 0.5);
        // This player at 4.5, 2.5 is within reach too. f_35937_ is set on its m_150110_ object
        // before the tick, and the final assertion expects it unmoved at 4.5.
        Player creative = this.player(4.5, 0.0, 2.5);
        creative.m_150110_().f_35937_ = true;
        this.tick(1);
        // Horizontal motion -offset / (9 * distance): 1/9 of a block inward, whatever the distance.
        assertEquals(9.5 - 1.0 / 9.0, far.m_20185_(), 1.0E-6);
        assertEquals(1.5 - 1.0 / 9.0, near.m_20185_(), 1.0E-6);
        // Only near, one block from the tornado, has its m_20186_ raised, from 0 to 3.0 in one
        // tick. far, nine blocks off, keeps 0.0, so the throw picks the nearest and not everything
        // in reach.
        assertEquals(3.0, near.m_20186_(), 1.0E-6);
        assertEquals(0.0, far.m_20186_(), 1.0E-6);
        assertEquals(-8.5, west.m_20185_());
        assertEquals(6.5, witch.m_20185_());
        assertEquals(4.5, creative.m_20185_());
    }

    @Test
    void miniTornadoHurtsWhatStandsInItWitchesIncludedAndEndsAtTick200() {
        EntityAirWitch witch = this.spawn(EWEntities.AIR_WITCH, 0.5, 0.0, 1.5);
        EntityMiniTornado mini = this.owned(EWEntities.MINI_TORNADO, witch, 0.5, 0.0, 0.5);
        // The player one block east and the witch one block south both stand in the mini tornado.
        // One tick takes 0.5 from each, 20 to 19.5 and 40 to 39.5, so it does not spare its own
        // witch.
        Player player = this.player(1.5, 0.0, 0.5);
        this.tick(1);
        assertEquals(19.5F, player.m_21223_());
        assertEquals(39.5F, witch.m_21223_());
        // Both are moved well away before the long wait, so only removal is checked from here on.
        player.m_6034_(-10.5, 0.0, 0.5);
        witch.m_6034_(-12.5, 0.0, 0.5);
        // 1 + 198 = 199 ticks leave it present, and the 200th removes it.
        this.tick(198);
        assertFalse(mini.m_213877_());
        this.tick(1);
        assertTrue(mini.m_213877_());
    }

    @Test
    void waterSpoutLiftsWhatStandsInItButWaterKindUntilTick400() {
        EntityWaterWitch witch = this.spawn(EWEntities.WATER_WITCH, 1.5, 0.0, 1.5);
        EntityWaterSpout spout = this.owned(EWEntities.WATER_SPOUT, witch, 0.5, 0.0, 0.5);
        Zombie zombie = this.add(new Zombie(this.level), 1.5, 0.0, 0.5);
        this.tick(1);
        // The zombie one block east of the spout reads 1.0 after one tick. The water witch beside
        // it keeps 0.0.
        assertEquals(1.0, zombie.m_20186_(), 1.0E-6);
        assertEquals(0.0, witch.m_20186_(), 1.0E-6);
        // 1 + 398 = 399 ticks leave the spout present, and the 400th removes it.
        this.tick(398);
        assertFalse(spout.m_213877_());
        this.tick(1);
        assertTrue(spout.m_213877_());
    }

    @Test
    void airCloneShrugsOffItsWitchAndExplodesWithPower3WhenItExpiresAtTick200() {
        EntityAirWitch witch = this.spawn(EWEntities.AIR_WITCH, 8.5, 0.0, 0.5);
        EntityAirClone clone = this.owned(EWEntities.AIR_CLONE, witch, 0.5, 0.0, 0.5);
        // A hit from its own witch returns false and leaves the clone at 20.
        assertFalse(clone.m_6469_(this.level.m_269111_().m_269333_(witch), 5.0F));
        assertEquals(20.0F, clone.m_21223_());
        this.tick(199);
        assertFalse(clone.m_213877_());
        // After 199 ticks nothing has exploded. The single explosion on the 200th has the clone as
        // source, radius 3, and sits at the clone's spawn x of 0.5 and height 0.
        assertTrue(this.level.explosions.isEmpty());
        this.tick(1);
        assertTrue(clone.m_213877_());
        Explosion blast = this.onlyExplosion();
        assertSame(clone, blast.source);
        assertEquals(3.0F, blast.radius);
        assertEquals(0.5, blast.x);
        assertEquals(0.0, blast.y, 1.0E-6);
        assertEquals(Level.ExplosionInteraction.MOB, blast.interaction);
    }

    @Test
    void waterMinionLosesHealthToFireAndHeatRegainsItInWater() {
        EntityWaterWitch witch = this.spawn(EWEntities.WATER_WITCH, 5.5, 0.0, 0.5);
        EntityWaterMinion minion = this.owned(EWEntities.WATER_MINION, witch, 0.5, 0.0, 0.5);
        minion.m_20254_(5);
        this.tick(1);
        // The burn's first hurt takes 1 whatever its amount, then the minion puts the fire out.
        assertEquals(19.0F, minion.m_21223_());
        assertFalse(minion.m_6060_());
        // Placing f_49990_ at BlockPos.f_121853_ and ticking once brings the minion back from 19
        // to 20.
        this.level.m_46597_(BlockPos.f_121853_, Blocks.f_49990_.m_49966_());
        this.tick(1);
        assertEquals(20.0F, minion.m_21223_());
        this.level.m_46597_(BlockPos.f_121853_, Blocks.f_50016_.m_49966_());
        // The block is cleared and a Biome of 2.0 is set. Sounds are cleared first, so the count
        // below covers only these two ticks, which cost 1 and give two f_12031_ sounds from the
        // minion.
        this.level.setBiome(new Biome(2.0F));
        this.level.sounds.clear();
        this.tick(2);
        assertEquals(19.0F, minion.m_21223_());
        assertEquals(2, this.level.sounds.stream().filter(s -> s.entity() == minion && s.sound() == SoundEvents.f_12031_).count());
    }

    @Test
    void waterMinionAttacksByPlacingWaterAndOnlyUnblockableDamageReachesIt() {
        EntityWaterWitch witch = this.spawn(EWEntities.WATER_WITCH, 5.5, 0.0, 0.5);
        EntityWaterMinion minion = this.owned(EWEntities.WATER_MINION, witch, 2.5, 0.0, 0.5);
        Player player = this.player(3.5, 0.0, 0.5);
        // m_7327_ returns true, yet the player stays at 20. What the attack leaves is f_49990_ at
        // 2,0,0, the minion's own cell.
        assertTrue(minion.m_7327_(player));
        assertEquals(20.0F, player.m_21223_());
        assertTrue(this.level.m_8055_(new BlockPos(2, 0, 0)).m_60713_(Blocks.f_49990_));
        // A hit from the player and one from m_269425_ both return false and leave 20. Only the
        // m_287172_ source of 100 gets through, after which m_21224_ holds.
        assertFalse(minion.m_6469_(this.level.m_269111_().m_269075_(player), 5.0F));
        assertFalse(minion.m_6469_(this.level.m_269111_().m_269425_(), 5.0F));
        assertEquals(20.0F, minion.m_21223_());
        assertTrue(minion.m_6469_(this.level.m_269111_().m_287172_(), 100.0F));
        assertTrue(minion.m_21224_());
    }
}
