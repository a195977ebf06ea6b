/*
 * Checks the nature witch's ents and root, the Christmas witch's golem and candy cane, and two
 * melee minions. Each test ticks the SkillTestBase level and compares readings, positions and
 * motion with expected numbers. It also looks in the level's records for entity event 4 and for
 * sounds. assertTreeDamageRules carries the damage rules shared by both ents and the root. giveAxe
 * changes the player for the rest of that test.
 */
package com.garneto.ewlegacy.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.entity.skill.EntityBigSnowGolem;
import com.garneto.ewlegacy.entity.skill.EntityBlock;
import com.garneto.ewlegacy.entity.skill.EntityCandyCane;
import com.garneto.ewlegacy.entity.skill.EntityEnt;
import com.garneto.ewlegacy.entity.skill.EntityLightningGolem;
import com.garneto.ewlegacy.entity.skill.EntityRoot;
import com.garneto.ewlegacy.entity.skill.EntitySwiftEnt;
import com.garneto.ewlegacy.entity.witch.EntityChristmasWitch;
import com.garneto.ewlegacy.entity.witch.EntityEarthMinionGood;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.entity.witch.EntityNatureWitch;
import com.garneto.ewlegacy.init.EWEntities;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

/** The nature witch's ents and roots, the Christmas witch's golem and cane, and two melee minions. */
class NatureGolemSkillTest extends SkillTestBase {
    /**
     * The level's damage sources, from which each test builds its hits.
     */
    private DamageSources sources() {
        return this.level.m_269111_();
    }

    /**
     * True if the level recorded an entity event with this id for this entity. The tests look for
     * id 4 after a melee hit.
     */
    private boolean broadcast(Entity entity, int id) {
        return this.level.entityEvents.stream().anyMatch(e -> e.entity() == entity && e.id() == id);
    }

    /**
     * Puts a new AxeItem in the player's selected slot, so this player's later hits count as axe
     * hits.
     */
    private static void giveAxe(Player player) {
        player.items.set(player.selected, new ItemStack(new AxeItem(new Item.Properties())));
    }

    /** Suffocation, drowning and its nature witch do nothing; an axe's hit counts, any other just 1. */
    private void assertTreeDamageRules(LivingEntity tree, EntityNatureWitch witch, Player player, float health) {
        assertFalse(tree.m_6469_(this.sources().m_269318_(), 5.0F));
        assertFalse(tree.m_6469_(this.sources().m_269063_(), 5.0F));
        assertFalse(tree.m_6469_(this.sources().m_269333_(witch), 5.0F));
        assertEquals(health, tree.m_21223_());
        // A plain hit of 3 takes exactly 1. After giveAxe, the same hit takes all 3, ending at the
        // start value minus 4.
        assertTrue(tree.m_6469_(this.sources().m_269075_(player), 3.0F));
        assertEquals(health - 1.0F, tree.m_21223_());
        giveAxe(player);
        assertTrue(tree.m_6469_(this.sources().m_269075_(player), 3.0F));
        assertEquals(health - 4.0F, tree.m_21223_());
    }

    @Test
    void entCarriesARiderWhoSteersIt() {
        EntityNatureWitch witch = this.spawn(EWEntities.NATURE_WITCH, -6.5, 0.0, 0.5);
        EntityEnt ent = this.owned(EWEntities.ENT, witch, 0.5, 0.0, 0.5);
        Player rider = this.player(0.5, 0.0, 3.5);
        // m_20329_ returns true, and the ent's m_146895_ is the rider.
        assertTrue(rider.m_20329_(ent));
        assertSame(rider, ent.m_146895_());
        // Yaw 90 and f_20902_ of 1 are set on the rider once. Five ticks later the ent has the
        // same yaw, has moved below 0.4 with z unchanged, and carries the rider at its own x.
        rider.m_146922_(90.0F);
        rider.f_20902_ = 1.0F;
        this.tick(5);
        assertEquals(90.0F, ent.m_146908_());
        // Facing yaw 90 is facing -x.
        assertTrue(ent.m_20185_() < 0.4);
        assertEquals(0.5, ent.m_20189_(), 1.0E-4);
        assertEquals(ent.m_20185_(), rider.m_20185_());
    }

    @Test
    void entRiddenBackGoesAQuarterOfItsForwardPace() {
        EntityNatureWitch witch = this.spawn(EWEntities.NATURE_WITCH, -6.5, 0.0, -10.5);
        EntityEnt forward = this.owned(EWEntities.ENT, witch, 0.5, 0.0, 0.5);
        EntityEnt back = this.owned(EWEntities.ENT, witch, 0.5, 0.0, 10.5);
        // Each ent gets a rider at its own spot with yaw 90. Only the sign of f_20902_ differs
        // between them.
        for (EntityEnt ent : new EntityEnt[] {forward, back}) {
            Player rider = this.player(ent.m_20185_(), 0.0, ent.m_20189_());
            assertTrue(rider.m_20329_(ent));
            rider.m_146922_(90.0F);
            rider.f_20902_ = ent == forward ? 1.0F : -1.0F;
        }
        // Ten ticks for both, from the same start x of 0.5.
        this.tick(10);
        // Backward input is scaled by 0.25, so over the same ticks it covers a quarter of the way, the other way.
        assertEquals(-0.25, (back.m_20185_() - 0.5) / (forward.m_20185_() - 0.5), 1.0E-9);
    }

    @Test
    void entTakesFullDamageOnlyFromAxesAndKnocksWhatItHitsUp() {
        EntityNatureWitch witch = this.spawn(EWEntities.NATURE_WITCH, -6.5, 0.0, 0.5);
        EntityEnt ent = this.owned(EWEntities.ENT, witch, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        this.assertTreeDamageRules(ent, witch, player, 20.0F);
        // The hit takes the player from 20 to 18 and lifts the y part of m_20184_ to at least 0.4.
        // It also sets the attack timer to 10 and records event 4 and sound f_12057_.
        assertTrue(ent.m_7327_(player));
        assertEquals(18.0F, player.m_21223_());
        assertTrue(player.m_20184_().f_82480_ >= 0.4);
        assertEquals(10, ent.getAttackTimer());
        assertTrue(this.broadcast(ent, 4));
        assertTrue(this.level.sounds.stream().anyMatch(s -> s.entity() == ent && s.sound() == SoundEvents.f_12057_));
        // Once alight, it burns for good.
        ent.m_20254_(1);
        this.tick(1);
        assertTrue(ent.getRemainingFireTicks() > 1000000);
    }

    @Test
    void swiftEntPoisonsWhatItHitsForOneDamageAndKeepsTheTreeDamageRules() {
        EntityNatureWitch witch = this.spawn(EWEntities.NATURE_WITCH, -6.5, 0.0, 0.5);
        EntitySwiftEnt swift = this.owned(EWEntities.SWIFT_ENT, witch, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        // The hit takes 1 and applies f_19614_ at amplifier 1, with 50 from m_19557_.
        assertTrue(swift.m_7327_(player));
        assertEquals(19.0F, player.m_21223_());
        assertEquals(1, player.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(50, player.m_21124_(MobEffects.f_19614_).m_19557_());
        // Run after the poison hit, starting from 5.
        this.assertTreeDamageRules(swift, witch, player, 5.0F);
    }

    @Test
    void rootKeepsTheTreeDamageRulesSpreadsItsFireToWhatItTouchesAndGoesWithItsBlock() {
        EntityNatureWitch witch = this.spawn(EWEntities.NATURE_WITCH, -6.5, 0.0, 0.5);
        // Built over the cell 0,-1,0. Once that cell is set to f_50016_, the root is removed on
        // the next tick.
        EntityRoot root = this.add(new EntityRoot(this.level, 0, -1, 0), 0.5, 0.0, 0.5);
        root.setOwner(witch);
        // At 1.1, the player is close enough to touch the root.
        Player player = this.player(1.1, 0.0, 0.5);
        this.assertTreeDamageRules(root, witch, player, 13.0F);
        root.m_20254_(1);
        this.tick(1);
        // Set alight for 4 seconds by the root, less the tick it has burnt since.
        assertEquals(79, player.getRemainingFireTicks());
        assertFalse(root.m_213877_());
        this.level.m_46597_(new BlockPos(0, -1, 0), Blocks.f_50016_.m_49966_());
        this.tick(1);
        assertTrue(root.m_213877_());
    }

    @Test
    void bigSnowGolemLeavesSnowHitsHardMeltsInHeatAndRefusesItsSidesBlows() {
        EntityChristmasWitch witch = this.spawn(EWEntities.CHRISTMAS_WITCH, -6.5, 0.0, 0.5);
        // Spawned at whole coordinates 1,1, the golem straddles four cells, and all four get
        // f_50125_ on the first tick.
        EntityBigSnowGolem golem = this.spawn(EWEntities.BIG_SNOW_GOLEM, 1.0, 0.0, 1.0);
        golem.setOwner(witch);
        // The stray has no owner and is removed on the first tick.
        EntityBigSnowGolem stray = this.spawn(EWEntities.BIG_SNOW_GOLEM, -10.0, 0.0, -10.0);
        Player player = this.player(3.5, 0.0, 1.0);
        this.tick(1);
        assertTrue(stray.m_213877_());
        for (BlockPos pos : new BlockPos[]{new BlockPos(0, 0, 0), new BlockPos(1, 0, 0), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1)})
            assertTrue(this.level.m_8055_(pos).m_60713_(Blocks.f_50125_), pos.toString());
        // Read before the hit, so the y part after it can be compared with this value plus 0.4.
        double rise = player.m_20184_().f_82480_;
        assertTrue(golem.m_7327_(player));
        float taken = 20.0F - player.m_21223_();
        // The damage is only bounded, between 7 and 21, since its amount varies.
        assertTrue(taken >= 7.0F && taken <= 21.0F, "took " + taken);
        // The player is in the air, so the hit's own knock-back leaves its rise; the golem adds 0.4.
        assertEquals(rise + 0.4, player.m_20184_().f_82480_, 1.0E-6);
        assertTrue(this.broadcast(golem, 4));
        // Hits from an icicle, from its witch and from an EntityBlock source all return false, and
        // the golem keeps 50.
        assertFalse(this.spawn(EWEntities.ICICLE, 3.5, 0.0, 5.5).m_7327_(golem));
        assertFalse(golem.m_6469_(this.sources().m_269333_(witch), 5.0F));
        assertFalse(golem.m_6469_(this.sources().m_269564_(new EntityBlock(this.level, 0.5, 5.0, 0.5, Blocks.f_50069_)), 5.0F));
        assertEquals(50.0F, golem.m_21223_());
        // Biome 2.0 costs 1 in one tick. Back at 0.8, with f_49990_ placed at the golem's cell,
        // another tick costs 1 more.
        this.level.setBiome(new Biome(2.0F));
        this.tick(1);
        assertEquals(49.0F, golem.m_21223_());
        // Sensitive to water, as a snow golem is.
        this.level.setBiome(new Biome(0.8F));
        this.level.m_46597_(golem.m_20183_(), Blocks.f_49990_.m_49966_());
        this.tick(1);
        assertEquals(48.0F, golem.m_21223_());
    }

    @Test
    void candyCaneRefusesItsWitchIciclesRiflesBlocksAndABlastFromLitTnt() {
        EntityChristmasWitch witch = this.spawn(EWEntities.CHRISTMAS_WITCH, -6.5, 0.0, 0.5);
        EntityCandyCane cane = this.owned(EWEntities.CANDY_CANE, witch, 0.5, 0.0, 0.5);
        assertFalse(cane.m_6469_(this.sources().m_269333_(witch), 5.0F));
        // Hits from an icicle and a rifle both return false.
        assertFalse(this.spawn(EWEntities.ICICLE, 3.5, 0.0, 5.5).m_7327_(cane));
        assertFalse(this.spawn(EWEntities.RIFLE, 5.5, 0.0, 5.5).m_7327_(cane));
        assertFalse(cane.m_6469_(this.sources().m_269564_(new EntityBlock(this.level, 0.5, 5.0, 0.5, Blocks.f_50069_)), 5.0F));
        assertEquals(20.0F, cane.m_21223_());
        // A blast names the TNT as what blew up, and the cane checks that.
        this.level.m_7967_(new PrimedTnt(this.level, 2.5, 0.0, 0.5, null));
        this.tick(80);
        assertEquals(1, this.level.explosions.size());
        assertEquals(20.0F, cane.m_21223_());
    }

    @Test
    void goodEarthMinionHitsForTwoDropsItsOwnKindAsTargetAndEndsAtTick330() {
        EntityEarthMinionGood minion = this.spawn(EWEntities.EARTH_MINION_GOOD, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        // The hit takes the player from 20 to 18 and records event 4.
        assertTrue(minion.m_7327_(player));
        assertEquals(18.0F, player.m_21223_());
        assertTrue(this.broadcast(minion, 4));
        // Given another good earth minion as target, it has m_5448_ null after one tick.
        minion.m_6710_(this.spawn(EWEntities.EARTH_MINION_GOOD, 5.5, 0.0, 5.5));
        this.tick(1);
        assertNull(minion.m_5448_());
        // 1 + 328 = 329 ticks leave the minion present, and the 330th removes it.
        this.tick(328);
        assertFalse(minion.m_213877_());
        this.tick(1);
        assertTrue(minion.m_213877_());
    }

    @Test
    void lightningGolemHitsWithItsAttackDamageAndRefusesItsWitch() {
        EntityLightningWitch witch = this.spawn(EWEntities.LIGHTNING_WITCH, -6.5, 0.0, 0.5);
        EntityLightningGolem golem = this.owned(EWEntities.LIGHTNING_GOLEM, witch, 0.5, 0.0, 0.5);
        Player player = this.player(2.5, 0.0, 0.5);
        // The hit takes the player from 20 to 18. Its witch's hit returns false, and the golem
        // stays at 20.
        assertTrue(golem.m_7327_(player));
        assertEquals(18.0F, player.m_21223_());
        assertFalse(golem.m_6469_(this.sources().m_269333_(witch), 5.0F));
        assertEquals(20.0F, golem.m_21223_());
    }
}
