/*
 * Tests tamed pets in a level from TestHost: evolving to the next tier when fed shards, keeping a
 * part count over save and load, ignoring off-hand shards, toggling the sit order, and becoming an
 * owned egg after the death sequence. It also covers the timed actions and attack outcomes of
 * single pet types. Every pet comes from pet, owned by the test player and given a custom name, so
 * owner and name can be checked on whatever replaces it. Clicks go through interact, and the stack
 * a test passes in is checked afterwards for use. Victims come from target, and all and only find
 * spawned entities by type.
 */
package com.garneto.ewlegacy.pet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.egg.EntityAirEgg;
import com.garneto.ewlegacy.entity.egg.EntityDarkEgg;
import com.garneto.ewlegacy.entity.egg.EntityEarthEgg;
import com.garneto.ewlegacy.entity.egg.EntityIceEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightningEgg;
import com.garneto.ewlegacy.entity.egg.EntityWaterEgg;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix2;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit2;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit3;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem2;
import com.garneto.ewlegacy.entity.pet.EntityLightAngel3;
import com.garneto.ewlegacy.entity.pet.EntityLightningBeast3;
import com.garneto.ewlegacy.entity.pet.EntityWaterNymph2;
import com.garneto.ewlegacy.entity.skill.EntityNinjaKhan;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;
import com.garneto.ewlegacy.init.EWSounds;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

class PetTest {
    private final ServerLevel level = TestHost.level();
    private final Player player = TestHost.player(this.level, 0.5, 0.0, 0.5);

    /** Each pet that evolves, its shard, the shards its code counts before the next one evolves it, and its next tier. */
    static Stream<Arguments> evolutions() {
        // counted is how many feedings each take one shard without evolving; the one after
        // evolves. In the first row four shards are used and the fifth click evolves the pet.
        return Stream.of(
                Arguments.of(EWEntities.AIR_PHOENIX, EWItems.AIR_SHARD, 4, EWEntities.AIR_PHOENIX_2, EntityAirPhoenix2.class),
                Arguments.of(EWEntities.DARK_SPIRIT, EWItems.DARK_SHARD, 4, EWEntities.DARK_SPIRIT_2, EntityDarkSpirit2.class),
                Arguments.of(EWEntities.EARTH_GOLEM, EWItems.EARTH_SHARD, 5, EWEntities.EARTH_GOLEM_2, EntityEarthGolem2.class),
                Arguments.of(EWEntities.WATER_NYMPH, EWItems.WATER_SHARD, 4, EWEntities.WATER_NYMPH_2, EntityWaterNymph2.class),
                Arguments.of(EWEntities.DARK_SPIRIT_2, EWItems.DARK_SHARD, 9, EWEntities.DARK_SPIRIT_3, EntityDarkSpirit3.class),
                Arguments.of(EWEntities.LIGHT_ANGEL_2, EWItems.LIGHT_SHARD, 9, EWEntities.LIGHT_ANGEL_3, EntityLightAngel3.class),
                Arguments.of(EWEntities.LIGHTNING_BEAST_2, EWItems.LIGHTNING_SHARD, 9, EWEntities.LIGHTNING_BEAST_3, EntityLightningBeast3.class));
    }

    /** Each pet with a death sequence and the egg it leaves. */
    static Stream<Arguments> deaths() {
        // Also feeds the sit-toggle test, so every pet with a death sequence is checked for
        // sitting too.
        return Stream.of(
                Arguments.of(EWEntities.AIR_PHOENIX, EWEntities.AIR_EGG, EntityAirEgg.class),
                Arguments.of(EWEntities.DARK_SPIRIT, EWEntities.DARK_EGG, EntityDarkEgg.class),
                Arguments.of(EWEntities.DARK_SPIRIT_2, EWEntities.DARK_EGG, EntityDarkEgg.class),
                Arguments.of(EWEntities.EARTH_GOLEM, EWEntities.EARTH_EGG, EntityEarthEgg.class),
                Arguments.of(EWEntities.ICE_BEAST, EWEntities.ICE_EGG, EntityIceEgg.class),
                Arguments.of(EWEntities.LIGHT_ANGEL_2, EWEntities.LIGHT_EGG, EntityLightEgg.class),
                Arguments.of(EWEntities.LIGHTNING_BEAST_2, EWEntities.LIGHTNING_EGG, EntityLightningEgg.class),
                Arguments.of(EWEntities.WATER_NYMPH, EWEntities.WATER_EGG, EntityWaterEgg.class));
    }

    /** Pets whose hit gives an effect half the time: the effect, its duration and amplifier. */
    static Stream<Arguments> effectHits() {
        // The vanilla effect is wrapped in a Supplier so it fits the column beside the registry
        // objects, which the test also reads with get().
        Supplier<MobEffect> slowness = () -> MobEffects.f_19597_;
        return Stream.of(
                Arguments.of(EWEntities.ICE_BEAST, EWEffects.FROST_BITE, 300),
                Arguments.of(EWEntities.WATER_NYMPH, EWEffects.ENDER_SKIN, 300),
                Arguments.of(EWEntities.EARTH_GOLEM, slowness, 30));
    }

    @ParameterizedTest
    @MethodSource("evolutions")
    void petFedItsShardsBecomesItsNextTierKeepingOwnerAndName(RegistryObject<? extends EntityType<?>> type, RegistryObject<Item> shard,
            int counted, RegistryObject<? extends EntityType<?>> nextType, Class<?> nextClass) {
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        ItemStack shards = new ItemStack(shard.get(), 16);
        // Every feeding before the evolving one takes exactly one shard from the same stack,
        // checked after each click.
        for (int fed = 1; fed <= counted; fed++) {
            this.interact(pet, shards);
            assertEquals(16 - fed, shards.m_41613_());
        }
        assertFalse(pet.m_213877_());

        // One short of evolving, a shard of another element neither counts nor is used up.
        ItemStack wrong = new ItemStack(EWItems.FIRE_SHARD.get(), 16);
        this.interact(pet, wrong);
        assertFalse(pet.m_213877_());
        assertEquals(16, wrong.m_41613_());

        // The next shard evolves the pet and is kept.
        this.interact(pet, shards);
        assertTrue(pet.m_213877_());
        // The evolving shard is not taken, so the count stays at 16 - counted; for the first row
        // that is 16 - 4 = 12.
        assertEquals(16 - counted, shards.m_41613_());
        TamableAnimal next = (TamableAnimal) this.only(nextType);
        assertInstanceOf(nextClass, next);
        assertEquals(2.5, next.m_20185_());
        assertSame(this.player, next.m_269323_());
        assertEquals("Rex", next.m_7770_().getString());
        assertTrue(next.m_20151_());
        assertTrue(next.m_21824_());
        // The test level records each sound with its source entity. One with the player as source
        // and SoundEvents.f_12275_ must be among them.
        assertTrue(this.level.sounds.stream().anyMatch(s -> s.entity() == this.player && s.sound() == SoundEvents.f_12275_));
    }

    @ParameterizedTest
    @MethodSource("evolutions")
    void creativeOwnerKeepsShardsAndAPartFedPetKeepsItsCountOverSaveAndLoad(RegistryObject<? extends EntityType<?>> type, RegistryObject<Item> shard,
            int counted, RegistryObject<? extends EntityType<?>> nextType) {
        // A creative owner uses no shards, so a stack of 3 survives even the nine feedings of the
        // later rows and still reads 3.
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        this.player.m_150110_().f_35937_ = true;
        ItemStack shards = new ItemStack(shard.get(), 3);
        for (int fed = 1; fed <= counted; fed++)
            this.interact(pet, shards);
        assertEquals(3, shards.m_41613_());

        // The pet is saved to a tag, the original removed, and a fresh entity of the same type
        // loaded from the tag and added. Only the copy is left to receive the next click.
        CompoundTag tag = pet.m_20240_(new CompoundTag());
        pet.m_146870_();
        TamableAnimal loaded = (TamableAnimal) type.get().m_20615_(this.level);
        loaded.m_20258_(tag);
        this.level.m_7967_(loaded);
        // One more shard evolves the copy only if the counted feedings came through the tag. A
        // count starting from zero would need counted + 1 more.
        this.interact(loaded, shards);

        assertTrue(loaded.m_213877_());
        assertSame(this.player, ((TamableAnimal) this.only(nextType)).m_269323_());
    }

    /** Each pet that counts shards, and its shard. */
    static Stream<Arguments> shardEaters() {
        // Keeps the first two arguments of every evolution row and adds the ice beast with its
        // shard, which has no evolution row here.
        return Stream.concat(evolutions().map(a -> Arguments.of(a.get()[0], a.get()[1])), Stream.of(Arguments.of(EWEntities.ICE_BEAST, EWItems.ICE_SHARD)));
    }

    @ParameterizedTest
    @MethodSource("shardEaters")
    void aShardInTheOffHandIsNeitherCountedNorUsedUpAndTheMainHandsItemIsKept(RegistryObject<? extends EntityType<?>> type, RegistryObject<Item> shard) {
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        ItemStack offHand = new ItemStack(shard.get(), 16);
        this.player.m_21008_(InteractionHand.OFF_HAND, offHand);
        ItemStack held = new ItemStack(EWItems.FIRE_SHARD.get(), 16);
        // Twelve clicks exceed the largest counted value, 9, plus the evolving one. So an off-hand
        // shard that counted would have evolved every pet listed.
        for (int click = 1; click <= 12; click++)
            this.interact(pet, held);
        assertEquals(16, held.m_41613_());
        assertEquals(16, offHand.m_41613_());
        assertFalse(pet.m_213877_());
        // Twelve clicks, twelve sit orders: it stands again.
        assertFalse(pet.m_21827_());
    }

    @ParameterizedTest
    @MethodSource("deaths")
    void nonSneakingInteractionTogglesTheSitOrder(RegistryObject<? extends EntityType<?>> type) {
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        // A target is set first so that losing it on sitting down can be checked.
        pet.m_6710_(this.target(8.5, 8.5));

        this.interact(pet, ItemStack.f_41583_);
        assertTrue(pet.m_21827_());
        // Sitting down drops the target.
        assertNull(pet.m_5448_());
        this.interact(pet, ItemStack.f_41583_);
        assertFalse(pet.m_21827_());

        // With the player flagged by m_20260_(true), the third click must leave the pet standing:
        // only non-sneaking clicks toggle the order.
        this.player.m_20260_(true);
        this.interact(pet, ItemStack.f_41583_);
        assertFalse(pet.m_21827_());
    }

    @ParameterizedTest
    @MethodSource("deaths")
    void deadPetBecomesItsElementsEggForItsOwnerAtDeathTick140(RegistryObject<? extends EntityType<?>> type,
            RegistryObject<? extends EntityType<?>> eggType, Class<?> eggClass) {
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        // 100 damage from the level's m_269425_ source must leave every listed pet in the state
        // m_21224_ reports as true.
        pet.m_6469_(this.level.m_269111_().m_269425_(), 100.0F);
        assertTrue(pet.m_21224_());

        // The split of 139 ticks and then 1 pins the change to the 140th tick. Before it the pet
        // is still present and no egg exists; on it the pet is removed and one egg spawns.
        TestHost.tick(this.level, 139);
        assertFalse(pet.m_213877_());
        assertTrue(this.all(eggType).isEmpty());

        TestHost.tick(this.level, 1);
        assertTrue(pet.m_213877_());
        TamableAnimal egg = (TamableAnimal) this.only(eggType);
        assertInstanceOf(eggClass, egg);
        // The egg takes the pet's x and z, 2.5 and 2.5, its owner, and its custom name.
        assertEquals(2.5, egg.m_20185_());
        assertEquals(2.5, egg.m_20189_());
        assertSame(this.player, egg.m_269323_());
        assertEquals("Rex", egg.m_7770_().getString());
        assertTrue(egg.m_20151_());
    }

    @ParameterizedTest
    @MethodSource("deaths")
    void petDyingWhileItsOwnerIsAwayLeavesTheEggToThatOwner(RegistryObject<? extends EntityType<?>> type, RegistryObject<? extends EntityType<?>> eggType) {
        TamableAnimal pet = this.pet(type, 2.5, 2.5);
        // The owner is removed before the killing hit, yet the egg's owner UUID must still equal
        // the player's.
        this.player.m_146870_();
        pet.m_6469_(this.level.m_269111_().m_269425_(), 100.0F);
        TestHost.tick(this.level, 140);
        assertEquals(this.player.m_20148_(), ((TamableAnimal) this.only(eggType)).m_21805_());
    }

    @Test
    void iceBeastNamedFlowerButtDropsAPoppyAndADandelionEvery20Ticks() {
        TamableAnimal beast = this.pet(EWEntities.ICE_BEAST, 2.5, 2.5);
        beast.m_6593_(Component.m_237113_("Flower Butt"));
        // Forty ticks bring two drop times, 20 and 40, each giving the two items in the order the
        // list expects.
        TestHost.tick(this.level, 40);
        List<Item> drops = this.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        assertEquals(List.of(Blocks.f_50112_.m_5456_(), Blocks.f_50111_.m_5456_(), Blocks.f_50112_.m_5456_(), Blocks.f_50111_.m_5456_()), drops);
    }

    @Test
    void dyingEarthGolemBuildsStoneBelowAroundAndAboveItAtTicks20And60And130() {
        TamableAnimal golem = this.pet(EWEntities.EARTH_GOLEM, 3.5, 3.5);
        // Only the block it stands on is left under it.
        for (BlockPos pos : square(-1))
            if (pos.m_123341_() != 3 || pos.m_123343_() != 3)
                this.level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        // The golem stands at (3.5, 3.5), so its block column is (3, 3) and square builds the nine
        // blocks around it.
        golem.m_6469_(this.level.m_269111_().m_269425_(), 100.0F);

        // At tick 19 the corner (2, -1, 2) is still air; tick 20 fills all nine blocks at y -1.
        TestHost.tick(this.level, 19);
        assertTrue(this.level.m_8055_(new BlockPos(2, -1, 2)).m_60795_());
        TestHost.tick(this.level, 1);
        square(-1).forEach(pos -> assertSame(Blocks.f_50069_, this.level.m_8055_(pos).m_60734_(), pos.toString()));

        // Another 39 ticks reach 59. At tick 60 the ring at y 0 fills, every block except the
        // golem's own column (3, 0, 3), which stays air.
        TestHost.tick(this.level, 39);
        assertTrue(this.level.m_8055_(new BlockPos(4, 0, 3)).m_60795_());
        TestHost.tick(this.level, 1);
        for (BlockPos pos : square(0))
            assertEquals(pos.m_123341_() == 3 && pos.m_123343_() == 3, this.level.m_8055_(pos).m_60795_(), pos.toString());

        // Another 69 ticks reach 129, and tick 130 fills all nine blocks at y 1 above it.
        TestHost.tick(this.level, 69);
        assertTrue(this.level.m_8055_(new BlockPos(3, 1, 3)).m_60795_());
        TestHost.tick(this.level, 1);
        square(1).forEach(pos -> assertSame(Blocks.f_50069_, this.level.m_8055_(pos).m_60734_(), pos.toString()));
    }

    @ParameterizedTest
    @MethodSource("effectHits")
    void halfTheHitsGiveTheEffectWithOneDamageTheRestDealTwo(RegistryObject<? extends EntityType<?>> type, Supplier<MobEffect> effect, int duration) {
        // The target stands one block along z from the pet, at (0.5, 6.5).
        TamableAnimal pet = this.pet(type, 0.5, 5.5);
        Set<Boolean> seen = new HashSet<>();
        // Loops until both outcomes have appeared, up to 200 tries. Each try uses a fresh target,
        // so health and effects never carry over.
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            Player target = this.target(0.5, 6.5);
            assertTrue(pet.m_7327_(target));
            MobEffectInstance given = target.m_21124_(effect.get());
            seen.add(given != null);
            // A target starts at 20 health. A hit that gives the effect leaves 19, one damage, and
            // any other hit leaves 18, two damage.
            assertEquals(given != null ? 19.0F : 18.0F, target.m_21223_());
            if (given != null) {
                assertEquals(duration, given.m_19557_());
                assertEquals(1, given.m_19564_());
            }
            // Removing each target keeps only one target in the level at a time.
            target.m_146870_();
        }
        assertEquals(2, seen.size());
    }

    @Test
    void airPhoenixPushesAlongItsFlightLiftsHitsHarderOrMisses() {
        EntityAirPhoenix phoenix = (EntityAirPhoenix) this.pet(EWEntities.AIR_PHOENIX, 0.5, 5.5);
        // Motion (0.3, 0, 0.4) has length 0.5, so its unit direction is (0.6, 0, 0.8).
        phoenix.m_20334_(0.3, 0.0, 0.4);
        Set<Integer> seen = new HashSet<>();
        // The set keys name the four outcomes: 0 for a miss, 3 for the hit taking 20 down to 17, 2
        // for the lift to y motion 1.0, and 1 for the push.
        for (int i = 0; i < 200 && seen.size() < 4; i++) {
            Player target = this.target(0.5, 6.5);
            boolean hit = phoenix.m_7327_(target);
            Vec3 motion = target.m_20184_();
            // Every hit is also knocked back 0.4 away from the phoenix, along +z, halving the
            // motion before it.
            if (!hit) {
                seen.add(0);
                assertEquals(20.0F, target.m_21223_());
                assertMotion(0.0, 0.0, 0.0, motion);
            } else if (target.m_21223_() == 17.0F) {
                seen.add(3);
                assertMotion(0.0, 0.0, 0.4, motion);
            } else if (motion.f_82480_ == 1.0) {
                seen.add(2);
                assertEquals(19.0F, target.m_21223_());
                assertMotion(0.0, 1.0, 0.4, motion);
            } else {
                // Pushed 1.8 along the phoenix's motion (0.3, 0.4) and 0.1 up.
                seen.add(1);
                assertEquals(19.0F, target.m_21223_());
                // 1.8 times (0.6, 0.8) gives (1.08, 1.44), halved to (0.54, 0.72), and the 0.4
                // knockback along z makes z 1.12.
                assertMotion(1.08 / 2, 0.1, 1.44 / 2 + 0.4, motion);
            }
            target.m_146870_();
        }
        assertEquals(4, seen.size());
    }

    @Test
    void lightningBeast2ParalyzesItsTargetEvery300TicksAndSometimesStrikesItWithLightning() {
        TamableAnimal beast = this.pet(EWEntities.LIGHTNING_BEAST_2, 8.5, 10.5);
        Player target = this.target(0.5, 10.5);
        beast.m_6710_(target);
        // The target is eight blocks from the beast. At tick 299 it has no paralysis; tick 300
        // gives amplifier 1 and a lightning sound sourced at the target.
        TestHost.tick(this.level, 299);
        assertFalse(target.m_21023_(EWEffects.PARALYZE.get()));
        TestHost.tick(this.level, 1);
        assertEquals(1, target.m_21124_(EWEffects.PARALYZE.get()).m_19564_());
        assertTrue(this.level.sounds.stream().anyMatch(s -> s.entity() == target && s.sound() == EWSounds.LIGHTNING.get()));
        target.m_146870_();

        Set<Boolean> seen = new HashSet<>();
        // Up to 300 tries for both outcomes, each with a fresh target one block from the beast and
        // set as its target.
        for (int i = 0; i < 300 && seen.size() < 2; i++) {
            Player next = this.target(7.5, 10.5);
            beast.m_6710_(next);
            assertTrue(beast.m_7327_(next));
            List<Entity> bolts = this.level.getAllEntities().stream().filter(e -> e instanceof LightningBolt).toList();
            seen.add(!bolts.isEmpty());
            if (bolts.isEmpty()) {
                // Without a bolt the hit alone takes 5, leaving 15. With a bolt the hit takes 2,
                // leaving 18, and the bolt's 5 on the next tick leaves 13.
                assertEquals(15.0F, next.m_21223_());
            } else {
                assertEquals(next.m_20182_(), bolts.get(0).m_20182_());
                assertEquals(18.0F, next.m_21223_());
                // The bolt strikes on its first tick: 5 more damage and fire.
                float health = beast.m_21223_();
                TestHost.tick(this.level, 1);
                assertEquals(13.0F, next.m_21223_());
                assertTrue(next.m_6060_());
                // The beast beside it is spared its own bolt, though not the fire it lights.
                assertEquals(health, beast.m_21223_());
                // The beast's m_20095_ is called and three ticks pass before the next try. Each
                // try counts every LightningBolt in the level, so one still present would read as
                // a new strike.
                beast.m_20095_();
                TestHost.tick(this.level, 3);
            }
            next.m_146870_();
        }
        assertEquals(2, seen.size());
    }

    static Stream<Arguments> summons() {
        // The first tier summons one after 200 ticks, and the second tier two after 100.
        return Stream.of(Arguments.of(EWEntities.DARK_SPIRIT, 200, 1), Arguments.of(EWEntities.DARK_SPIRIT_2, 100, 2));
    }

    @ParameterizedTest
    @MethodSource("summons")
    void darkSpiritWithATargetSummonsNinjaKhansForItsOwner(RegistryObject<? extends EntityType<?>> type, int ticks, int summoned) {
        TamableAnimal spirit = this.pet(type, 2.5, 2.5);
        Player target = this.target(12.5, 12.5);
        spirit.m_6710_(target);

        // One tick short of the count no summon exists; on the last tick exactly the given number
        // appear.
        TestHost.tick(this.level, ticks - 1);
        assertTrue(this.all(EWEntities.NINJA_KHAN).isEmpty());
        TestHost.tick(this.level, 1);
        List<Entity> khans = this.all(EWEntities.NINJA_KHAN);
        assertEquals(summoned, khans.size());
        for (Entity khan : khans) {
            assertInstanceOf(EntityNinjaKhan.class, khan);
            assertSame(this.player, ((TamableAnimal) khan).m_269323_());
            assertSame(target, ((TamableAnimal) khan).m_5448_());
            // Each summon shares the player as owner, the spirit's target, and the spirit's exact
            // position.
            assertEquals(spirit.m_20182_(), khan.m_20182_());
        }
    }

    /** A pet of the type named "Rex", owned by the player, in the level. */
    private TamableAnimal pet(RegistryObject<? extends EntityType<?>> type, double x, double z) {
        // Only the owner UUID and custom name are set, and the pet joins the level at y 0. The
        // evolution and death tests check both on the entity that replaces it.
        TamableAnimal pet = (TamableAnimal) type.get().m_20615_(this.level);
        pet.m_7678_(x, 0.0, z, 0.0F, 0.0F);
        pet.m_21816_(this.player.m_20148_());
        pet.m_6593_(Component.m_237113_("Rex"));
        this.level.m_7967_(pet);
        return pet;
    }

    /** A player to be hit: no armour, so a hit takes off exactly its damage. */
    private Player target(double x, double z) {
        Player target = new Player(this.level, "Alex");
        target.m_7678_(x, 0.0, z, 0.0F, 0.0F);
        this.level.m_7967_(target);
        return target;
    }

    /** A right click on the pet with the stack in the main hand, as the game delivers it. */
    private void interact(TamableAnimal pet, ItemStack held) {
        // The stack object itself goes to slot 0, and the tests then read its count from their own
        // reference.
        this.player.items.set(0, held);
        this.player.rightClick(pet);
    }

    /** The 3 by 3 blocks at height y around the golem's column (3, 3). */
    private static List<BlockPos> square(int y) {
        // x and z run from 2 to 4, the golem's column 3 plus and minus one.
        List<BlockPos> square = new java.util.ArrayList<>();
        for (int x = 2; x <= 4; x++)
            for (int z = 2; z <= 4; z++)
                square.add(new BlockPos(x, y, z));
        return square;
    }

    private static void assertMotion(double x, double y, double z, Vec3 motion) {
        // A tolerance of 1.0E-6 absorbs rounding in computed values such as 1.44 / 2 + 0.4.
        assertEquals(x, motion.f_82479_, 1.0E-6);
        assertEquals(y, motion.f_82480_, 1.0E-6);
        assertEquals(z, motion.f_82481_, 1.0E-6);
    }

    private List<Entity> all(RegistryObject<? extends EntityType<?>> type) {
        // Matches the exact registry type, so an evolved pet is never counted as its earlier tier.
        return this.level.getAllEntities().stream().filter(e -> e.m_6095_() == type.get()).toList();
    }

    private Entity only(RegistryObject<? extends EntityType<?>> type) {
        List<Entity> found = this.all(type);
        // Fails on zero or on several matches.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
