/*
 * Checks what the mod's items do when held, carried or used on a block, in a level and player
 * built by TestHost. The ice staff is checked by ticking the level and reading block states, a
 * zombie's effect and the holder's value from m_36324_().m_150380_(). The shards and the magical
 * seed are checked through useItemOn results and stack counts. Each test places blocks and stacks
 * by hand first, so every assert traces back to positions set within that test.
 */
package com.garneto.ewlegacy.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWItems;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

class ItemUseTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own level and a
     * player standing at (0.5, 0, 0.5).
     */
    private final ServerLevel level = TestHost.level();
    private final Player player = TestHost.player(this.level, 0.5, 0.0, 0.5);

    @Test
    void heldIceStaffFreezesWaterSnowsOnGroundAndFrostbitesNearby() {
        // Slot 0 is where every test here puts the item it means to hold; the slot 5 case in the
        // next test is the carried one.
        this.player.items.set(0, new ItemStack(EWItems.ICE_STAFF.get()));
        this.level.m_46597_(new BlockPos(2, -1, 0), Blocks.f_49990_.m_49966_());
        Zombie zombie = new Zombie(this.level);
        zombie.m_7678_(3.5, 0.0, 0.5, 0.0F, 0.0F);
        this.level.m_7967_(zombie);

        // After ten ticks the checks cover the block two steps along x under the player, the
        // corner (4, 0, 4) four blocks out in both x and z, and the zombie three blocks away.
        TestHost.tick(this.level, 10);

        assertSame(Blocks.f_50126_, this.level.m_8055_(new BlockPos(2, -1, 0)).m_60734_());
        assertSame(Blocks.f_50125_, this.level.m_8055_(new BlockPos(4, 0, 4)).m_60734_());
        // Air over air stays air: snow needs ground under it.
        assertTrue(this.level.m_8055_(new BlockPos(2, 0, 0)).m_60795_());
        MobEffectInstance frostBite = zombie.m_21124_(EWEffects.FROST_BITE.get());
        assertEquals(2, frostBite.m_19564_());
        // Given for 100 ticks each tick, then counted down once by the zombie's own tick.
        assertEquals(99, frostBite.m_19557_());
        // Ten ticks of holding leave 2.0 here, against 0.0 in the next test when the holder is
        // creative or the staff is only carried.
        assertEquals(2.0F, this.player.m_36324_().m_150380_());
    }

    @Test
    void iceStaffCostsACreativePlayerNothingAndACarriedOneDoesNothing() {
        this.player.items.set(0, new ItemStack(EWItems.ICE_STAFF.get()));
        this.player.m_150110_().f_35937_ = true;
        TestHost.tick(this.level, 10);
        assertEquals(0.0F, this.player.m_36324_().m_150380_());

        // A separate level and player, so the staff still held in this.level cannot place anything
        // the carried-staff check reads.
        ServerLevel other = TestHost.level();
        Player carrier = TestHost.player(other, 0.5, 0.0, 0.5);
        // Slot 5 is not the held slot, so after ten ticks the corner (4, 0, 4) must still be air
        // and the carrier's value must stay 0.0.
        carrier.items.set(5, new ItemStack(EWItems.ICE_STAFF.get()));
        TestHost.tick(other, 10);
        assertTrue(other.m_8055_(new BlockPos(4, 0, 4)).m_60795_());
        assertEquals(0.0F, carrier.m_36324_().m_150380_());
    }

    @ParameterizedTest
    @ValueSource(strings = {"ice_shard", "light_shard", "lightning_shard", "nature_shard", "water_shard"})
    void shardOnABlockSucceedsOnlyForACreativePlayer(String shard) {
        // Looks the shard up by its registry id path. A name with no entry makes orElseThrow fail
        // the test instead of skipping it.
        RegistryObject<?> item = EWItems.ITEMS.getEntries().stream().filter(e -> e.getId().m_135815_().equals(shard)).findFirst().orElseThrow();
        this.player.items.set(0, new ItemStack((net.minecraft.world.item.Item) item.get()));
        // The block just under the player's feet, whatever TestHost's level holds there.
        BlockPos pos = new BlockPos(0, -1, 0);
        // The same stack and position are used in both calls, so only the creative flag set in
        // between decides between FAIL and SUCCESS.
        assertEquals(InteractionResult.FAIL, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        this.player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
    }

    @Test
    void magicalSeedIsUsedOnItsSixBlocksWithAirAboveAndFailsElsewhere() {
        BlockPos pos = new BlockPos(3, 0, 3);
        // Sixteen seeds: each success by a non-creative player takes one, so the six successes
        // below leave 16 - 6 = 10.
        ItemStack seeds = new ItemStack(EWItems.MAGICAL_SEED.get(), 16);
        this.player.items.set(0, seeds);
        // Every block is set at the same position, overwriting the one before. The assert message
        // names the block, so a failure shows which of the six was refused.
        for (Block block : List.of(Blocks.f_50493_, Blocks.f_49994_, Blocks.f_50440_, Blocks.f_50069_, Blocks.f_50652_, Blocks.f_50135_)) {
            this.level.m_46597_(pos, block.m_49966_());
            assertEquals(InteractionResult.SUCCESS, this.player.useItemOn(pos, InteractionHand.MAIN_HAND), block.toString());
        }
        assertEquals(10, seeds.m_41613_());

        // A block outside the six fails, and so, next, does one of the six with a non-air block
        // above it.
        this.level.m_46597_(pos, Blocks.f_49992_.m_49966_());
        assertEquals(InteractionResult.FAIL, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        this.level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        this.level.m_46597_(pos.m_7918_(0, 1, 0), Blocks.f_50069_.m_49966_());
        assertEquals(InteractionResult.FAIL, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        // Neither failure takes a seed or changes the block above the target.
        assertEquals(10, seeds.m_41613_());
        assertSame(Blocks.f_50069_, this.level.m_8055_(pos.m_7918_(0, 1, 0)).m_60734_());

        // With the space above cleared and the player creative, the use succeeds but the count
        // stays at 10.
        this.level.m_46597_(pos.m_7918_(0, 1, 0), Blocks.f_50016_.m_49966_());
        this.player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.SUCCESS, this.player.useItemOn(pos, InteractionHand.MAIN_HAND));
        assertEquals(10, seeds.m_41613_());
    }
}
