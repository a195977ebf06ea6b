/*
 * Tests the pet eggs: placing one from its item, hatching a saved egg into its pet once its
 * TimerToHatch runs out, counting down faster on one block kind, and a creative owner shortening
 * the count with a key item. The egg helper builds each egg as an owned, named entity, saves it to
 * a tag, overwrites TimerToHatch and loads the tag into a fresh entity. That way every hatch test
 * starts from a timer it chose. timer reads the value back through a fresh save, and all and only
 * find entities in the level by type.
 */
package com.garneto.ewlegacy.pet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.egg.EntityIceEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightEgg;
import com.garneto.ewlegacy.entity.egg.EntityLightningEgg;
import com.garneto.ewlegacy.entity.egg.EntityNatureEgg;
import com.garneto.ewlegacy.entity.egg.EntityWaterEgg;
import com.garneto.ewlegacy.entity.pet.EntityAirPhoenix;
import com.garneto.ewlegacy.entity.pet.EntityDarkSpirit;
import com.garneto.ewlegacy.entity.pet.EntityEarthGolem;
import com.garneto.ewlegacy.entity.pet.EntityFireDragon;
import com.garneto.ewlegacy.entity.pet.EntityHalloweenPumpkin;
import com.garneto.ewlegacy.entity.pet.EntityIceBeast;
import com.garneto.ewlegacy.entity.pet.EntityLightAngel;
import com.garneto.ewlegacy.entity.pet.EntityLightningBeast;
import com.garneto.ewlegacy.entity.pet.EntityNatureGolem;
import com.garneto.ewlegacy.entity.pet.EntityWaterNymph;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.init.EWItems;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

class EggTest {
    private final ServerLevel level = TestHost.level();
    private final Player player = TestHost.player(this.level, 0.5, 0.0, 0.5);

    /**
     * Only these five eggs are placed from an item here. Each row gives the item, the entity type
     * it must spawn and the class that entity must be.
     */
    static Stream<Arguments> eggItems() {
        return Stream.of(
                Arguments.of(EWItems.ICE_EGG, EWEntities.ICE_EGG, EntityIceEgg.class),
                Arguments.of(EWItems.LIGHT_EGG, EWEntities.LIGHT_EGG, EntityLightEgg.class),
                Arguments.of(EWItems.LIGHTNING_EGG, EWEntities.LIGHTNING_EGG, EntityLightningEgg.class),
                Arguments.of(EWItems.NATURE_EGG, EWEntities.NATURE_EGG, EntityNatureEgg.class),
                Arguments.of(EWItems.WATER_EGG, EWEntities.WATER_EGG, EntityWaterEgg.class));
    }

    /** Each egg, the pet it hatches, the item a creative owner holds to hurry it, and whether it waits for its owner. */
    static Stream<Arguments> eggs() {
        // Three tests share these rows. Tests declaring fewer parameters get the leading
        // arguments, and JUnit drops the rest.
        return Stream.of(
                Arguments.of(EWEntities.AIR_EGG, EWEntities.AIR_PHOENIX, EntityAirPhoenix.class, EWItems.AIR_SHARD, true),
                Arguments.of(EWEntities.DARK_EGG, EWEntities.DARK_SPIRIT, EntityDarkSpirit.class, EWItems.DARK_SHARD, true),
                Arguments.of(EWEntities.EARTH_EGG, EWEntities.EARTH_GOLEM, EntityEarthGolem.class, EWItems.EARTH_SHARD, true),
                Arguments.of(EWEntities.FIRE_EGG, EWEntities.FIRE_DRAGON, EntityFireDragon.class, EWItems.FIRE_SHARD, true),
                // The halloween egg has no owner check and is hurried by the staff.
                Arguments.of(EWEntities.HALLOWEEN_EGG, EWEntities.HALLOWEEN_PUMPKIN, EntityHalloweenPumpkin.class, EWItems.HALLOWEEN_STAFF, false),
                Arguments.of(EWEntities.ICE_EGG, EWEntities.ICE_BEAST, EntityIceBeast.class, EWItems.ICE_SHARD, true),
                Arguments.of(EWEntities.LIGHT_EGG, EWEntities.LIGHT_ANGEL, EntityLightAngel.class, EWItems.LIGHT_SHARD, true),
                Arguments.of(EWEntities.LIGHTNING_EGG, EWEntities.LIGHTNING_BEAST, EntityLightningBeast.class, EWItems.LIGHTNING_SHARD, true),
                Arguments.of(EWEntities.NATURE_EGG, EWEntities.NATURE_GOLEM, EntityNatureGolem.class, EWItems.NATURE_SHARD, true),
                Arguments.of(EWEntities.WATER_EGG, EWEntities.WATER_NYMPH, EntityWaterNymph.class, EWItems.WATER_SHARD, true));
    }

    @ParameterizedTest
    @MethodSource("eggItems")
    void eggItemPutsATameEggNamedForThePlayerAtTheirFeet(RegistryObject<Item> item, RegistryObject<? extends EntityType<?>> type, Class<?> eggClass) {
        // The fourth argument, 90, must come back on the egg from m_146908_; the fifth, 30, is
        // never checked.
        this.player.m_7678_(2.5, 0.0, 3.5, 90.0F, 30.0F);
        this.player.items.set(0, new ItemStack(item.get()));
        this.player.useItem(InteractionHand.MAIN_HAND);

        // only fails unless exactly one egg of this type exists. The helper's cast then gives
        // access to owner and tame state.
        TamableAnimal egg = (TamableAnimal) this.only(type);
        assertInstanceOf(eggClass, egg);
        assertEquals(2.5, egg.m_20185_());
        assertEquals(0.0, egg.m_20186_());
        assertEquals(3.5, egg.m_20189_());
        assertEquals(90.0F, egg.m_146908_());
        assertSame(this.player, egg.m_269323_());
        assertEquals("Owner: Steve", egg.m_7770_().getString());
        assertTrue(egg.m_20151_());
        assertTrue(egg.m_21824_());
        // For a player who is not creative, the single egg item is used up and the main hand ends
        // empty.
        assertTrue(this.player.m_21205_().m_41619_());

        // A creative player keeps the egg item.
        this.player.m_150110_().f_35937_ = true;
        this.player.items.set(0, new ItemStack(item.get()));
        this.player.useItem(InteractionHand.MAIN_HAND);
        // Two eggs now, the first one plus this one, while the held stack still counts 1.
        assertEquals(2, this.all(type).size());
        assertEquals(1, this.player.m_21205_().m_41613_());
    }

    @ParameterizedTest
    @MethodSource("eggs")
    void savedEggHatchesIntoItsPetOnceItsTimeIsUpAndItsOwnerIsInItsBox(RegistryObject<? extends EntityType<?>> eggType,
            RegistryObject<? extends EntityType<?>> petType, Class<?> petClass, RegistryObject<Item> key, boolean waitsForOwner) {
        // The box grows only towards +x, +y and +z, so an owner at -8, -8 is away.
        this.player.m_6034_(-8.0, 0.0, -8.0);
        // A timer of 1 is the smallest that takes the path traced in the next comment.
        Entity egg = this.egg(eggType, 0.0, 0.0, 1);

        // Steps at counts 20 and 40 take the timer to -1; the hatch checks at 30 and 40 find no owner.
        TestHost.tick(this.level, 40);
        // Eggs that wait must still exist with the timer stopped at -1 and no pet. The owner then
        // moves to (3.5, 3.5), inside the box from the egg at (0, 0), and ten more ticks reach the
        // next hatch check. The halloween row skips this and must already have hatched within the
        // 40 ticks.
        if (waitsForOwner) {
            assertFalse(egg.m_213877_());
            assertEquals(-1, timer(egg));
            assertTrue(this.all(petType).isEmpty());
            this.player.m_6034_(3.5, 0.0, 3.5);
            TestHost.tick(this.level, 10);
        }

        // Both paths end here. The egg is gone, and exactly one pet stands at the egg's x and z
        // with the egg's owner, its custom name and both flags true.
        assertTrue(egg.m_213877_());
        TamableAnimal pet = (TamableAnimal) this.only(petType);
        assertInstanceOf(petClass, pet);
        assertEquals(0.0, pet.m_20185_());
        assertEquals(0.0, pet.m_20189_());
        assertSame(this.player, pet.m_269323_());
        assertEquals("Owner: Steve", pet.m_7770_().getString());
        assertTrue(pet.m_20151_());
        assertTrue(pet.m_21824_());
    }

    @ParameterizedTest
    @MethodSource("eggs")
    void onAHayBlockAnEggCountsDownTwiceAsFast(RegistryObject<? extends EntityType<?>> eggType) {
        // Only the egg at (5.5, 5.5) gets the placed block under it; the one at (-5.5, -5.5) keeps
        // whatever TestHost's level has there.
        this.level.m_46597_(new BlockPos(5, -1, 5), Blocks.f_50335_.m_49966_());
        Entity onHay = this.egg(eggType, 5.5, 5.5, 10);
        Entity onStone = this.egg(eggType, -5.5, -5.5, 10);

        TestHost.tick(this.level, 40);

        // Both start at 10, and the steps at counts 20 and 40 apply twice. The plain egg goes 10 -
        // 2 = 8, and the egg on the placed block takes two per step, 10 - 4 = 6.
        assertEquals(6, timer(onHay));
        assertEquals(8, timer(onStone));
    }

    @ParameterizedTest
    @MethodSource("eggs")
    void creativeOwnerHoldingTheKeyItemSetsTheTimerToThree(RegistryObject<? extends EntityType<?>> eggType,
            RegistryObject<? extends EntityType<?>> petType, Class<?> petClass, RegistryObject<Item> key) {
        // A timer of 1000 cannot run out during the test, so any change comes from the clicks.
        Entity egg = this.egg(eggType, 0.0, 0.0, 1000);
        this.player.items.set(0, new ItemStack(key.get()));

        // Not creative: the timer stays, and the tame egg climbs onto the player.
        this.player.rightClick(egg);
        assertEquals(1000, timer(egg));
        assertSame(this.player, egg.m_20202_());

        // The second click, creative and holding the key, sets the timer to 3. It also leaves the
        // egg no longer riding anything, undoing the mount from the first click.
        this.player.m_150110_().f_35937_ = true;
        this.player.rightClick(egg);
        assertEquals(3, timer(egg));
        assertFalse(egg.m_20159_());

        // The key is taken out of the hand before ticking, so the hatch within 70 ticks comes from
        // the timer of 3 alone, with the owner still at its start point.
        this.player.items.set(0, ItemStack.f_41583_);
        TestHost.tick(this.level, 70);
        assertTrue(egg.m_213877_());
        assertInstanceOf(petClass, this.only(petType));
    }

    /** An egg owned by the player, saved with the given timer and loaded into a new one in the level. */
    private Entity egg(RegistryObject<? extends EntityType<?>> type, double x, double z, int timer) {
        TamableAnimal egg = (TamableAnimal) type.get().m_20615_(this.level);
        egg.m_7678_(x, 0.0, z, 0.0F, 0.0F);
        egg.m_21816_(this.player.m_20148_());
        egg.m_6593_(Component.m_237113_("Owner: Steve"));
        egg.m_20340_(true);
        CompoundTag tag = egg.m_20240_(new CompoundTag());
        tag.m_128405_("TimerToHatch", timer);
        Entity loaded = type.get().m_20615_(this.level);
        loaded.m_20258_(tag);
        this.level.m_7967_(loaded);
        return loaded;
    }

    private static int timer(Entity egg) {
        // Saves the entity again to read the live value, not the value it was loaded with.
        return egg.m_20240_(new CompoundTag()).m_128451_("TimerToHatch");
    }

    private List<Entity> all(RegistryObject<? extends EntityType<?>> type) {
        // Matches by the exact entity type from the registry object, so eggs and pets of other
        // types are never counted together.
        return this.level.getAllEntities().stream().filter(e -> e.m_6095_() == type.get()).toList();
    }

    private Entity only(RegistryObject<? extends EntityType<?>> type) {
        List<Entity> found = this.all(type);
        // Fails on zero matches and on several, so callers always get a single entity.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
