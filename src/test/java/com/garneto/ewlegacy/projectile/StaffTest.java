/*
 * Tests that a staff in the main hand, used through useItem, either fires its shot or spawns an
 * entity the player rides, and that only a survival player pays for it. Every staff is crossed
 * with every kind of user, and a hungry user gets nothing at all. A second test follows a fired
 * lightning ball tick by tick against the motion rule it should obey, once in air and once in
 * water. Each test builds its own level from TestHost.
 */
package com.garneto.ewlegacy.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.projectile.AbstractEWHurtingProjectile;
import com.garneto.ewlegacy.entity.projectile.EntityLightShot;
import com.garneto.ewlegacy.entity.projectile.EntityLightningBall;
import com.garneto.ewlegacy.entity.projectile.EntityPumpkinShot;
import com.garneto.ewlegacy.entity.projectile.EntityWaterShot;
import com.garneto.ewlegacy.entity.skill.EntityEnt;
import com.garneto.ewlegacy.init.EWItems;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

class StaffTest {
    /**
     * SURVIVAL pays for each use, CREATIVE sets the flag that makes it free, and HUNGRY has too
     * little food to fire at all.
     */
    enum User { SURVIVAL, CREATIVE, HUNGRY }

    /**
     * Five staffs times three users give fifteen cases; flatMap unpacks each pair from get() and
     * appends the user.
     */
    static Stream<Arguments> staffsAndUsers() {
        return Stream.of(
                arguments(EWItems.HALLOWEEN_STAFF, EntityPumpkinShot.class),
                arguments(EWItems.LIGHT_STAFF, EntityLightShot.class),
                arguments(EWItems.LIGHTNING_STAFF, EntityLightningBall.class),
                arguments(EWItems.WATER_STAFF, EntityWaterShot.class),
                arguments(EWItems.NATURE_STAFF, EntityEnt.class))
                .flatMap(staff -> Stream.of(User.values()).map(user -> arguments(staff.get()[0], staff.get()[1], user)));
    }

    /**
     * Checks each axis to within 1.0E-9 because positions and powers are built from look angles by
     * floating-point arithmetic.
     */
    private static void assertVec(Vec3 expected, Vec3 actual) {
        assertEquals(expected.f_82479_, actual.f_82479_, 1.0E-9);
        assertEquals(expected.f_82480_, actual.f_82480_, 1.0E-9);
        assertEquals(expected.f_82481_, actual.f_82481_, 1.0E-9);
    }

    private static Player holding(ServerLevel level, RegistryObject<Item> staff, float yRot, float xRot) {
        Player player = TestHost.player(level, 0.5, 0.0, 0.5);
        player.m_7678_(0.5, 0.0, 0.5, yRot, xRot);
        // The staff goes into the selected slot, so it is the item held in the main hand.
        player.items.set(player.selected, new ItemStack(staff.get()));
        return player;
    }

    @ParameterizedTest
    @MethodSource("staffsAndUsers")
    void aStaffFiresOrMountsWhenFedAndChargesOnlyASurvivalPlayer(RegistryObject<Item> staff, Class<?> made, User user) {
        ServerLevel level = TestHost.level();
        // A yaw of 30 and pitch of -20 give a look with no zero component, so a swapped or dropped
        // axis shows in the checks.
        Player player = holding(level, staff, 30.0F, -20.0F);
        player.m_150110_().f_35937_ = user == User.CREATIVE;
        // A food level of 2 is the least that fires; 1 does nothing.
        player.m_36324_().m_38705_(user == User.HUNGRY ? 1 : 2);
        Vec3 start = player.m_20182_();
        player.useItem(InteractionHand.MAIN_HAND);

        // Everything in the level except the player is something the staff made.
        List<Entity> spawned = level.getAllEntities().stream().filter(e -> e != player).toList();
        boolean charged = user == User.SURVIVAL;
        // The 50 exhaustion is capped at 40, as FoodData keeps it.
        assertEquals(charged ? 40.0F : 0.0F, player.m_36324_().m_150380_());
        // A survival use also costs the staff one point of m_41773_; other users leave it at 0.
        assertEquals(charged ? 1 : 0, player.m_21205_().m_41773_());
        if (user == User.HUNGRY) {
            assertEquals(List.of(), spawned);
            assertFalse(player.m_20159_());
            return;
        }
        assertEquals(1, spawned.size());
        Entity entity = spawned.get(0);
        assertSame(made, entity.getClass());
        Vec3 look = player.m_20154_();
        if (entity instanceof AbstractEWHurtingProjectile shot) {
            // Shots appear one look vector ahead of the eye, the eye height coming from m_20188_
            // instead of the feet.
            assertVec(new Vec3(start.f_82479_ + look.f_82479_, player.m_20188_() + look.f_82480_, start.f_82481_ + look.f_82481_), shot.m_20182_());
            assertVec(look.m_82490_(0.1), new Vec3(shot.xPower, shot.yPower, shot.zPower));
            assertSame(player, shot.m_19749_());
        } else {
            // The non-shot entity appears at the player's feet and the player is put on it.
            assertVec(start, entity.m_20182_());
            assertSame(entity, player.m_20202_());
        }
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void aFiredBallGathersSpeedFromItsPowerUntilItLevelsOffSoonerInWater(boolean water) {
        ServerLevel level = TestHost.level();
        if (water)
            for (int z = 0; z < 60; z++)
                level.m_46597_(new BlockPos(0, 1, z), Blocks.f_49990_.m_49966_());
        Player player = holding(level, EWItems.LIGHTNING_STAFF, 0.0F, 0.0F);
        player.useItem(InteractionHand.MAIN_HAND);
        // Index 1 relies on the player being listed first and the ball second.
        EntityLightningBall ball = (EntityLightningBall) level.getAllEntities().get(1);

        // Each tick moves by the motion so far, then the motion takes the power and the inertia.
        double inertia = water ? 0.8F : 0.95F;
        double z = ball.m_20189_();
        double speed = 0.0;
        // Worked start: tick 1 leaves z unchanged and gives speed 0.1 * 0.95 = 0.095; tick 2 moves
        // 0.095 and gives (0.095 + 0.1) * 0.95 = 0.18525.
        for (int tick = 0; tick < 90; tick++) {
            TestHost.tick(level, 1);
            z += speed;
            speed = (speed + 0.1) * inertia;
            assertEquals(z, ball.m_20189_(), 1.0E-9);
            assertEquals(speed, ball.m_20184_().f_82481_, 1.0E-9);
        }
        // With pitch 0 the y power is 0, so the ball never leaves eye height.
        assertEquals(player.m_20188_(), ball.m_20186_(), 1.0E-9);
        // The speed levels off at power * inertia / (1 - inertia): 1.9 in air, 0.4 in water.
        assertEquals(0.1 * inertia / (1.0 - inertia), speed, 0.02);
        assertFalse(ball.m_213877_());
    }
}
