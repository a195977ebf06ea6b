/*
 * Checks the mod's witch, minion, skill and ent entities in a level from TestHost: starting health
 * for every registered living type, the sand shard summoning pattern, armor and owner kept through
 * save and load, what happens to a skill when its owner dies or cannot be found, which attackers
 * can hurt minions, and ent log drops. Each test gets its own level and a player at 0.5, 0, 0.5
 * through field initializers, because JUnit makes a new instance for every test method by default.
 * The ent test builds a fresh level for each of its 60 deaths so that no earlier drop is counted
 * again.
 */
package com.garneto.ewlegacy.witch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.skill.EntityLightningGolem;
import com.garneto.ewlegacy.entity.witch.EntityEarthMinion;
import com.garneto.ewlegacy.entity.witch.EntityEarthWitch;
import com.garneto.ewlegacy.entity.witch.EntityLightningWitch;
import com.garneto.ewlegacy.entity.witch.EntitySandMinion;
import com.garneto.ewlegacy.entity.witch.EntitySandWitch;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

class WitchTest {
    private final ServerLevel level = TestHost.level();
    private final Player player = TestHost.player(this.level, 0.5, 0.0, 0.5);

    /**
     * Creates, places at height 0 and adds an entity as SkillTestBase's spawn does; it is repeated
     * here because that class is package-private in another package and cannot be extended from
     * this one.
     */
    private <T extends Entity> T spawn(RegistryObject<EntityType<T>> type, double x, double z) {
        T entity = type.get().m_20615_(this.level);
        entity.m_7678_(x, 0.0, z, 0.0F, 0.0F);
        this.level.m_7967_(entity);
        return entity;
    }

    @Test
    void everyLivingTypeStartsWithTheMaxHealthOfItsOwnClassAttributes() throws ReflectiveOperationException {
        int living = 0;
        // Types whose created entity is not living are skipped and not counted.
        for (RegistryObject<EntityType<?>> type : EWEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().m_20615_(this.level);
            if (!(entity instanceof LivingEntity created))
                continue;
            // createAttributes is found by reflection on the entity's runtime class, so each type
            // is checked against the static method its own class declares or inherits, called with
            // null and then built.
            AttributeSupplier own = ((AttributeSupplier.Builder) entity.getClass().getMethod("createAttributes").invoke(null)).m_22265_();
            // Max health is held to 1 to 1024, so the skills' Integer.MAX_VALUE gives 1024.
            assertEquals((float) Math.min(own.m_22245_(Attributes.f_22276_), 1024.0D), created.m_21233_(), type.getId().toString());
            // Current health must equal the clamped maximum, so every living type starts at full
            // health.
            assertEquals(created.m_21233_(), created.m_21223_(), type.getId().toString());
            living++;
        }
        // Pins how many registered types create living entities; adding or removing one fails here
        // until this number is changed.
        assertEquals(81, living);
    }

    @Test
    void sandShardRaisesASandWitchFromTwoStackedSandstonesOnly() {
        this.player.items.set(0, new ItemStack(EWItems.SAND_SHARD.get()));
        BlockPos pos = new BlockPos(4, 1, 4);
        this.level.m_46597_(pos, Blocks.f_49992_.m_49966_());
        this.level.m_46597_(pos.m_7918_(0, 1, 0), Blocks.f_50069_.m_49966_());
        this.level.m_46597_(pos.m_7918_(0, -1, 0), Blocks.f_50069_.m_49966_());

        // With f_49992_ only at the clicked block and f_50069_ both above and below, the use fails
        // and no block or witch changes.
        assertEquals(InteractionResult.FAIL, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        assertSame(Blocks.f_49992_, this.level.m_8055_(pos).m_60734_());
        assertSame(Blocks.f_50069_, this.level.m_8055_(pos.m_7918_(0, 1, 0)).m_60734_());
        assertTrue(this.level.getAllEntities().stream().noneMatch(e -> e instanceof EntitySandWitch));

        // Replacing the block below with f_49992_ gives the clicked block and the one under it the
        // matching pair, so the same use now succeeds.
        this.level.m_46597_(pos.m_7918_(0, -1, 0), Blocks.f_49992_.m_49966_());
        assertEquals(InteractionResult.SUCCESS, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        EntitySandWitch witch = (EntitySandWitch) this.level.getAllEntities().stream().filter(e -> e instanceof EntitySandWitch).findFirst().orElseThrow();
        // The witch's block position equals the clicked position, and both blocks of the pair must
        // then pass m_60795_.
        assertEquals(pos, witch.m_20183_());
        assertTrue(this.level.m_8055_(pos).m_60795_());
        assertTrue(this.level.m_8055_(pos.m_7918_(0, -1, 0)).m_60795_());
        // The stone above took no part in the match and stays.
        assertSame(Blocks.f_50069_, this.level.m_8055_(pos.m_7918_(0, 1, 0)).m_60734_());
    }

    @Test
    void earthWitchArmorSurvivesSaveAndLoad() {
        EntityEarthWitch fresh = this.spawn(EWEntities.EARTH_WITCH, 2, 2);
        assertFalse(fresh.isArmored());
        CompoundTag tag = fresh.m_20240_(new CompoundTag());
        // A fresh witch is not armored, so the flag is written into the saved tag by hand to test
        // reading it back.
        tag.m_128379_("Armored", true);
        EntityEarthWitch armored = EWEntities.EARTH_WITCH.get().m_20615_(this.level);
        armored.m_20258_(tag);
        assertTrue(armored.isArmored());

        // Saving the armored witch and loading again tests that writing keeps the flag as well.
        EntityEarthWitch reloaded = EWEntities.EARTH_WITCH.get().m_20615_(this.level);
        reloaded.m_20258_(armored.m_20240_(new CompoundTag()));
        assertTrue(reloaded.isArmored());
    }

    @Test
    void ownedSkillFindsItsWitchKeepsItOverSaveAndGoesWhenItDies() {
        EntityLightningWitch witch = this.spawn(EWEntities.LIGHTNING_WITCH, 3, 3);
        EntityLightningGolem golem = this.spawn(EWEntities.LIGHTNING_GOLEM, 5, 5);
        golem.setOwner(witch);
        // Passing null after a real owner must not clear it: getOwner still returns the same
        // witch.
        golem.setOwner(null);
        assertSame(witch, golem.getOwner());

        // A new golem loaded from the saved tag must return the very witch instance living in the
        // level, not a copy.
        EntityLightningGolem reloaded = EWEntities.LIGHTNING_GOLEM.get().m_20615_(this.level);
        reloaded.m_20258_(golem.m_20240_(new CompoundTag()));
        assertSame(witch, reloaded.getOwner());

        // One tick first shows the golem stays while its witch lives.
        TestHost.tick(this.level, 1);
        assertFalse(golem.m_213877_());
        // After the witch takes 1000 damage, a single tick must be enough for the golem to be
        // removed.
        witch.m_6469_(this.level.m_269111_().m_269425_(), 1000.0F);
        TestHost.tick(this.level, 1);
        assertTrue(golem.m_213877_());
    }

    @Test
    void ownerThatResolvesToNobodyLeavesTheSkillAlone() {
        // This witch is created but never added to the level, so nothing in the level answers to
        // it.
        EntityLightningWitch gone = EWEntities.LIGHTNING_WITCH.get().m_20615_(this.level);
        EntityLightningGolem golem = this.spawn(EWEntities.LIGHTNING_GOLEM, 5, 5);
        golem.setOwner(gone);
        // getOwner gives null, and five ticks later the golem must still be present, so an owner
        // that cannot be found is not treated as a dead one.
        assertNull(golem.getOwner());
        TestHost.tick(this.level, 5);
        assertFalse(golem.m_213877_());
    }

    @Test
    void earthAndSandMinionsTakeDamageOnlyFromAPlayerWithTheirTool() {
        EntityEarthMinion earth = this.spawn(EWEntities.EARTH_MINION, 2, 0);
        EntitySandMinion sand = this.spawn(EWEntities.SAND_MINION, -2, 0);
        Mob attacker = this.spawn(EWEntities.FIRE_WITCH, 0, 3);
        // Both calls must return false: neither mob damage from the fire witch nor m_269425_
        // damage is taken, and the player's m_5706_ with nothing in slot 0 leaves health at 10.
        for (Mob minion : new Mob[]{earth, sand}) {
            assertFalse(minion.m_6469_(this.level.m_269111_().m_269333_(attacker), 3.0F));
            assertFalse(minion.m_6469_(this.level.m_269111_().m_269425_(), 3.0F));
            this.player.m_5706_(minion);
            assertEquals(10.0F, minion.m_21223_());
        }
        // With a shovel in slot 0 only the sand minion loses health, 10 to 9; with a pickaxe only
        // the earth minion does, while sand stays at 9, so each takes damage only from its own
        // tool.
        this.player.items.set(0, new ItemStack(new ShovelItem(new Item.Properties())));
        this.player.m_5706_(earth);
        this.player.m_5706_(sand);
        assertEquals(10.0F, earth.m_21223_());
        assertEquals(9.0F, sand.m_21223_());
        this.player.items.set(0, new ItemStack(new PickaxeItem(new Item.Properties())));
        this.player.m_5706_(earth);
        this.player.m_5706_(sand);
        assertEquals(9.0F, earth.m_21223_());
        assertEquals(9.0F, sand.m_21223_());
    }

    /** Each ent and the counts of logs its four choices drop. */
    static Stream<Arguments> ents() {
        // The counts are compared as whole sets, so a count outside 1, 2, 4, 6 for SWIFT_ENT or 4,
        // 6, 9, 11 for ENT fails, and so does one never seen.
        return Stream.of(Arguments.of(EWEntities.SWIFT_ENT, Set.of(1, 2, 4, 6)), Arguments.of(EWEntities.ENT, Set.of(4, 6, 9, 11)));
    }

    @ParameterizedTest
    @MethodSource("ents")
    void entDropsLogsOnEveryDeathEachOfItsFourCountsIncluded(RegistryObject<? extends EntityType<?>> type, Set<Integer> expected) {
        Set<Integer> counts = new HashSet<>();
        // If the four counts are equally likely, the chance that one given count never shows in 60
        // deaths is 0.75^60, about 3e-8.
        for (int i = 0; i < 60; i++) {
            // A fresh level for each death, so findFirst can only see this ent's drop.
            ServerLevel arena = TestHost.level();
            LivingEntity ent = (LivingEntity) type.get().m_20615_(arena);
            ent.m_7678_(0.5, 10.0, 0.5, 0.0F, 0.0F);
            arena.m_7967_(ent);
            // Health is set to 1 first, so the 1000 damage is enough even though max health can
            // reach the 1024 ceiling.
            ent.m_21153_(1.0F);
            ent.m_6469_(arena.m_269111_().m_269425_(), 1000.0F);
            ItemEntity drop = (ItemEntity) arena.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
            // The drop must be f_49999_'s item and lie at exactly the ent's current height.
            assertSame(Blocks.f_49999_.m_5456_(), drop.m_32055_().m_41720_());
            assertEquals(ent.m_20186_(), drop.m_20186_());
            counts.add(drop.m_32055_().m_41613_());
        }
        assertEquals(expected, counts);
    }
}
