/*
 * Tests that build a live level from TestHost, place zombies and shots in parallel lanes along x,
 * tick the world and check what the shots leave behind. add places and spawns any entity, launch
 * fires a shot from z = -3 with its power forced to 0.1 along +z, and tickUntilGone runs the world
 * until a chosen entity reports m_213877_ or 60 ticks pass. Lanes sit several blocks apart in x so
 * each shot meets only its own targets. Parameter providers pair a Maker with the numbers each
 * shot kind is expected to produce.
 */
package com.garneto.ewlegacy.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.garneto.ewlegacy.TestHost;
import com.garneto.ewlegacy.entity.projectile.AbstractEWHurtingProjectile;
import com.garneto.ewlegacy.entity.projectile.EntityAirShoot;
import com.garneto.ewlegacy.entity.projectile.EntityBigIceCube;
import com.garneto.ewlegacy.entity.projectile.EntityDarkShoot;
import com.garneto.ewlegacy.entity.projectile.EntityFireShot;
import com.garneto.ewlegacy.entity.projectile.EntityIceCube;
import com.garneto.ewlegacy.entity.projectile.EntityLightArrow;
import com.garneto.ewlegacy.entity.projectile.EntityLightShoot;
import com.garneto.ewlegacy.entity.projectile.EntityLightShot;
import com.garneto.ewlegacy.entity.projectile.EntityLightningBall;
import com.garneto.ewlegacy.entity.projectile.EntityLightningShoot;
import com.garneto.ewlegacy.entity.projectile.EntityNatureBall;
import com.garneto.ewlegacy.entity.projectile.EntityPumpkinShot;
import com.garneto.ewlegacy.entity.projectile.EntityPumpkinSkull;
import com.garneto.ewlegacy.entity.projectile.EntitySquidInkBomb;
import com.garneto.ewlegacy.entity.projectile.EntityWaterShoot;
import com.garneto.ewlegacy.entity.projectile.EntityWaterShot;
import com.garneto.ewlegacy.entity.skill.EntityExplosivePumpkin;
import com.garneto.ewlegacy.entity.skill.EntityWaterSpout;
import com.garneto.ewlegacy.init.EWEffects;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWDamageSources;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/**
 * Shots fired in lanes along +z from z = -3 at targets standing at z = 0; their owner stands
 * behind them at z = -10.
 */
class ShotHitTest {
    /** Makes a shot with the owner's constructor, or the ownerless one when owner is null. */
    interface Maker extends BiFunction<Level, LivingEntity, Projectile> {
    }

    /**
     * JUnit makes a new instance per test method by default, so every test gets its own level and
     * owner and nothing carries over between tests.
     */
    private final ServerLevel level = TestHost.level();
    /**
     * The owner stands behind every launch point, so shots moving along +z travel away from it and
     * can never strike it.
     */
    private final Player owner = TestHost.player(this.level, 0.5, 0.0, -10.0);

    /**
     * Places the entity at (x, y, z) with both angles 0, spawns it through m_7967_ and returns it
     * with its own type so callers keep subclass fields.
     */
    private <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        this.level.m_7967_(entity);
        return entity;
    }

    private Zombie zombie(double x, double z) {
        return this.add(new Zombie(this.level), x, 0.0, z);
    }

    /** Adds the shot at (x, 1, -3) with a power of 0.1 along +z. */
    private Projectile launch(Maker maker, boolean owned, double x) {
        // owned picks between the test's owner and null, which sends the Maker to the matching
        // constructor.
        Projectile shot = this.add(maker.apply(this.level, owned ? this.owner : null), x, 1.0, -3.0);
        // Every Maker passed here must build an AbstractEWHurtingProjectile, or the cast throws
        // ClassCastException.
        AbstractEWHurtingProjectile hurting = (AbstractEWHurtingProjectile) shot;
        // The x and y powers are zeroed so the shot stays in its lane whatever direction its
        // constructor took; only the 0.1 along z drives it.
        hurting.xPower = 0.0;
        hurting.yPower = 0.0;
        hurting.zPower = 0.1;
        return shot;
    }

    /**
     * Never fails on its own: a shot that never disappears just stops the loop at 60 ticks, and
     * the caller's assertions catch it.
     */
    private void tickUntilGone(Entity entity) {
        for (int tick = 0; tick < 60 && !entity.m_213877_(); tick++)
            TestHost.tick(this.level, 1);
    }

    /**
     * When the entity lacks the effect, m_21124_ gives no instance and the test fails on the next
     * line instead of on an assertion.
     */
    private static void assertEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.m_21124_(effect);
        assertEquals(duration, instance.m_19557_());
        assertEquals(amplifier, instance.m_19564_());
    }

    /**
     * Columns: name, maker, what a kill adds to the owner, what an unowned shot takes, an optional
     * effect and its duration. Ownerless constructors take a position of zeros and direction (0,
     * 0, 1); owned ones take the owner and the same direction.
     */
    static Stream<Arguments> damageShots() {
        return Stream.of(
                arguments("dark", (Maker) (l, o) -> o == null ? new EntityDarkShoot(l, 0, 0, 0, 0, 0, 1) : new EntityDarkShoot(l, o, 0, 0, 1), 3.0F, 3.0F, null, 0),
                arguments("light", (Maker) (l, o) -> o == null ? new EntityLightShoot(l, 0, 0, 0, 0, 0, 1) : new EntityLightShoot(l, o, 0, 0, 1), 3.0F, 3.0F, null, 0),
                arguments("lightning", (Maker) (l, o) -> o == null ? new EntityLightningShoot(l, 0, 0, 0, 0, 0, 1) : new EntityLightningShoot(l, o, 0, 0, 1), 1.0F, 1.0F, null, 0),
                arguments("water", (Maker) (l, o) -> o == null ? new EntityWaterShoot(l, 0, 0, 0, 0, 0, 1) : new EntityWaterShoot(l, o, 0, 0, 1), 3.0F, 3.0F, EWEffects.ENDER_SKIN, 4000),
                arguments("pumpkin skull", (Maker) (l, o) -> o == null ? new EntityPumpkinSkull(l, 0, 0, 0, 0, 0, 1) : new EntityPumpkinSkull(l, o, 0, 0, 1), 3.0F, 3.0F, (Supplier<MobEffect>) () -> MobEffects.f_19604_, 200));
    }

    /**
     * Three lanes: x = -6 an owned shot at a full zombie, x = 0 an owned shot at a zombie set to
     * 5, x = 6 an unowned shot.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("damageShots")
    void anOwnedShotDealsEightCreditedToItsOwnerAndHealsItOnAKillAnUnownedOneLess(String name, Maker maker, float heal, float unowned, Supplier<MobEffect> effect, int duration) {
        // The owner starts at 10 so whatever a kill adds shows up, e.g. dark: 10 + 3 = 13.
        this.owner.m_21153_(10.0F);
        Zombie hit = this.zombie(-6.0, 0.0);
        Zombie killed = this.zombie(0.0, 0.0);
        // At 5, the eight an owned shot takes is enough to kill.
        killed.m_21153_(5.0F);
        Zombie unownedHit = this.zombie(6.0, 0.0);
        List<Projectile> shots = List.of(this.launch(maker, true, -6.0), this.launch(maker, true, 0.0), this.launch(maker, false, 6.0));
        // All three shots start on the same tick at the same speed and distance, so waiting on the
        // first is enough; the next line checks the other two are gone as well.
        this.tickUntilGone(shots.get(0));

        assertTrue(shots.stream().allMatch(Entity::m_213877_));
        // 20 - 8 = 12.
        assertEquals(12.0F, hit.m_21223_());
        assertSame(this.owner, hit.m_21188_());
        if (effect != null)
            assertEffect(hit, effect.get(), duration, 1);
        assertTrue(killed.m_21224_());
        assertEquals(10.0F + heal, this.owner.m_21223_());
        // e.g. lightning: 20 - 1 = 19, while dark, light, water and pumpkin skull give 17.
        assertEquals(20.0F - unowned, unownedHit.m_21223_());
        assertNull(unownedHit.m_21188_());
    }

    @Test
    void aShotStopsAtTheFirstBlockOrEntityOnItsPathUnlessItsImpactIsCancelled() {
        Maker dark = (l, o) -> new EntityDarkShoot(l, o, 0, 0, 1);
        // The block fills x -6 to -5, y 1 to 2, z -1 to 0, so the x = -5.5 shot at height 1
        // strikes it before reaching the zombie at z = 0.5.
        this.level.m_46597_(new BlockPos(-6, 1, -1), Blocks.f_50069_.m_49966_());
        Zombie walled = this.zombie(-5.5, 0.5);
        Zombie first = this.zombie(0.5, 0.0);
        // Stands straight behind first in the same lane, so it is untouched only if the shot stops
        // at first.
        Zombie second = this.zombie(0.5, 2.0);
        Zombie spared = this.zombie(6.5, 0.0);
        Projectile intoWall = this.launch(dark, true, -5.5);
        Projectile intoLine = this.launch(dark, true, 0.5);
        Projectile cancelled = this.launch(dark, true, 6.5);
        // The listener compares by identity, so only the x = 6.5 shot's impacts are cancelled and
        // the other two hit normally.
        MinecraftForge.EVENT_BUS.addListener(ProjectileImpactEvent.class, event -> event.setCanceled(event.getProjectile() == cancelled));
        // A fixed 30 ticks replaces tickUntilGone because the cancelled shot never disappears.
        TestHost.tick(this.level, 30);

        assertTrue(intoWall.m_213877_());
        assertEquals(20.0F, walled.m_21223_());
        assertTrue(intoLine.m_213877_());
        assertEquals(12.0F, first.m_21223_());
        assertEquals(20.0F, second.m_21223_());
        assertFalse(cancelled.m_213877_());
        // Past z = 2 means it flew through its zombie at z = 0 instead of stopping there.
        assertTrue(cancelled.m_20189_() > 2.0);
        assertEquals(20.0F, spared.m_21223_());
    }

    /**
     * Columns: name, maker, class of the spawned entity, its height over the target, its expected
     * vertical motion, and whether the shot does anything without an owner. Fire and light give a
     * grid; pumpkin and water, with a motion of 0, give one entity.
     */
    static Stream<Arguments> triggerShots() {
        return Stream.of(
                arguments("fire", (Maker) (l, o) -> o == null ? new EntityFireShot(l, 0, 0, 0, 0, 0, 1) : new EntityFireShot(l, o, 0, 0, 1), LargeFireball.class, 20.0, -5.0, false),
                arguments("light", (Maker) (l, o) -> o == null ? new EntityLightShot(l, 0, 0, 0, 0, 0, 1) : new EntityLightShot(l, o, 0, 0, 1), EntityLightArrow.class, 20.0, -1.0, true),
                arguments("pumpkin", (Maker) (l, o) -> o == null ? new EntityPumpkinShot(l, 0, 0, 0, 0, 0, 1) : new EntityPumpkinShot(l, o, 0, 0, 1), EntityExplosivePumpkin.class, 20.0, 0.0, true),
                arguments("water", (Maker) (l, o) -> o == null ? new EntityWaterShot(l, 0, 0, 0, 0, 0, 1) : new EntityWaterShot(l, o, 0, 0, 1), EntityWaterSpout.class, 0.0, 0.0, true));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("triggerShots")
    void aTriggerShotCallsItsVolleyOverTheTargetItHits(String name, Maker maker, Class<? extends Entity> called, double height, double fall, boolean needsOwner) {
        Zombie target = this.zombie(-4.5, 0.5);
        Zombie other = this.zombie(4.5, 0.5);
        Projectile owned = this.launch(maker, true, -4.5);
        Projectile unowned = this.launch(maker, false, 4.5);
        // Both shots start together at the same speed and distance, so the unowned one has also
        // landed by the time the owned one is gone.
        this.tickUntilGone(owned);

        assertTrue(owned.m_213877_() && unowned.m_213877_());
        // A volley is a 3 x 3 grid around the target, a single entity sits right over it.
        int count = fall == 0.0 ? 1 : 9;
        Set<Vec3> offsets = new HashSet<>();
        for (Entity entity : this.level.getAllEntities()) {
            // Anything at x > 0 belongs to the unowned lane at x = 4.5 and is checked separately
            // below.
            if (!called.isInstance(entity) || entity.m_20185_() > 0.0)
                continue;
            // Offsets are taken from the target's position, e.g. a light arrow one block
            // north-west at 20 up gives (-1, 20, -1).
            offsets.add(entity.m_20182_().m_82546_(target.m_20182_()));
            // Each spawned entity must start with motion straight down at the row's speed, e.g.
            // (0, -5, 0) for a fireball.
            assertEquals(new Vec3(0.0, fall, 0.0), entity.m_20184_());
        }
        Set<Vec3> expected = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                if (count == 9 || dx == 0 && dz == 0)
                    expected.add(new Vec3(dx, height, dz));
        // Set equality fails on any missing or extra grid point, though two entities at one point
        // count once.
        assertEquals(expected, offsets);
        // The fire volley needs no owner; the others are not called without one.
        boolean otherCalled = this.level.getAllEntities().stream().anyMatch(e -> called.isInstance(e) && e.m_20185_() > 0.0);
        // Only the fire row has needsOwner false, so it alone must show spawns over the x = 4.5
        // lane.
        assertEquals(!needsOwner, otherCalled);
        // The shot itself takes nothing from its target; all that follows from it is the spawned
        // volley.
        assertEquals(20.0F, target.m_21223_());
        assertEquals(20.0F, other.m_21223_());
    }

    @Test
    void aLightningBallParalyzesWhatItHitsButPassesLightningWitchesAndDoesNothingWithoutAnOwner() {
        Maker ball = (l, o) -> o == null ? new EntityLightningBall(l, 0, 0, 0, 0, 0, 1) : new EntityLightningBall(l, o, 0, 0, 1);
        Zombie hit = this.zombie(-6.0, 0.0);
        // The witch stands at z = -1 in the x = 0 lane, between the launch point and the zombie
        // behind it at z = 1.5.
        LivingEntity witch = this.add(EWEntities.LIGHTNING_WITCH.get().m_20615_(this.level), 0.0, 0.0, -1.0);
        Zombie behind = this.zombie(0.0, 1.5);
        Zombie unowned = this.zombie(6.0, 0.0);
        Projectile first = this.launch(ball, true, -6.0);
        Projectile passing = this.launch(ball, true, 0.0);
        Projectile ownerless = this.launch(ball, false, 6.0);
        // Only the first ball is waited on here; the passing one travels further and is waited on
        // separately below.
        this.tickUntilGone(first);

        // The ball takes 3 but credits no one, even though it was fired by the owner.
        assertEquals(17.0F, hit.m_21223_());
        assertNull(hit.m_21188_());
        assertEffect(hit, EWEffects.PARALYZE.get(), 40, 1);
        // The passing ball keeps flying after reaching the witch and is gone only once it strikes
        // the zombie behind.
        this.tickUntilGone(passing);
        assertTrue(passing.m_213877_());
        assertEquals(17.0F, behind.m_21223_());
        assertEquals(40.0F, witch.m_21223_());
        assertFalse(witch.m_21023_(EWEffects.PARALYZE.get()));
        assertFalse(ownerless.m_213877_());
        // The ownerless ball has flown past its zombie at z = 0 without stopping.
        assertTrue(ownerless.m_20189_() > 1.0);
        assertEquals(20.0F, unowned.m_21223_());
    }

    @ParameterizedTest
    @CsvSource({"PEACEFUL, 0", "EASY, 0", "NORMAL, 200", "HARD, 300"})
    void aPumpkinSkullNauseatesLongerOnHarderDifficulties(Difficulty difficulty, int duration) {
        this.level.setDifficulty(difficulty);
        Zombie target = this.zombie(0.0, 0.0);
        this.tickUntilGone(this.launch((l, o) -> new EntityPumpkinSkull(l, o, 0, 0, 1), true, 0.0));

        assertEquals(12.0F, target.m_21223_());
        if (duration == 0)
            assertFalse(target.m_21023_(MobEffects.f_19604_));
        else
            assertEffect(target, MobEffects.f_19604_, duration, 1);
    }

    @Test
    void aPumpkinSkullSetsABlockAgainstTheFaceItStrikes() {
        // The x = 0.5 lane at height 1 meets this block's face toward -z, so the placed block
        // lands in the cell before it, (0, 1, 1).
        this.level.m_46597_(new BlockPos(0, 1, 2), Blocks.f_50069_.m_49966_());
        Projectile sideways = this.launch((l, o) -> new EntityPumpkinSkull(l, o, 0, 0, 1), true, 0.5);
        // A second skull falls from (5.5, 3, 5.5) onto the ground; its block is expected in the
        // cell it falls into, (5, 0, 5), above the face it strikes.
        EntityPumpkinSkull down = this.add(new EntityPumpkinSkull(this.level, this.owner, 0, -1, 0), 5.5, 3.0, 5.5);
        // launch only sets up +z lanes, so the downward power is set by hand here.
        down.yPower = -0.1;
        this.tickUntilGone(sideways);
        this.tickUntilGone(down);

        assertTrue(sideways.m_213877_() && down.m_213877_());
        assertSame(Blocks.f_50144_, this.level.m_8055_(new BlockPos(0, 1, 1)).m_60734_());
        assertSame(Blocks.f_50144_, this.level.m_8055_(new BlockPos(5, 0, 5)).m_60734_());
    }

    /**
     * Columns: name, maker, effect, duration, amplifier, what a hit takes, whether the owner is
     * credited and whether the shot vanishes on a block. The constructor references must take
     * (Level, LivingEntity). Only the big ice cube survives a block.
     */
    static Stream<Arguments> thrownShots() {
        return Stream.of(
                arguments("ice cube", (Maker) EntityIceCube::new, EWEffects.FROST_BITE, 100, 2, 2.0F, true, true),
                arguments("big ice cube", (Maker) EntityBigIceCube::new, EWEffects.FROST_BITE, 100, 2, 4.0F, true, false),
                arguments("nature ball", (Maker) EntityNatureBall::new, (Supplier<MobEffect>) () -> MobEffects.f_19614_, 200, 20, 4.0F, true, true));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("thrownShots")
    void aThrownShotAfflictsAndHurtsWhatItHitsAndBreaksAsItsCodeSays(String name, Maker maker, Supplier<MobEffect> effect, int duration, int amplifier,
            float damage, boolean creditsOwner, boolean breaksOnBlocks) {
        Zombie target = this.zombie(-4.0, 0.0);
        // Given a motion of 1 along +z, this shot reaches the zombie at z = 0 from z = -3 in about
        // three ticks.
        Projectile atTarget = this.add(maker.apply(this.level, this.owner), -4.0, 1.0, -3.0);
        atTarget.m_20256_(new Vec3(0.0, 0.0, 1.0));
        // This one starts at height 0.5 with a motion of -0.5, so it meets the ground on its first
        // tick.
        Projectile atGround = this.add(maker.apply(this.level, this.owner), 4.0, 0.5, 0.0);
        atGround.m_20256_(new Vec3(0.0, -0.5, 0.0));
        this.tickUntilGone(atTarget);

        assertTrue(atTarget.m_213877_());
        // e.g. big ice cube: 20 - 4 = 16.
        assertEquals(20.0F - damage, target.m_21223_());
        assertEffect(target, effect.get(), duration, amplifier);
        assertSame(creditsOwner ? this.owner : null, target.m_21188_());
        // Three more ticks after the first shot is gone give the ground shot time to settle;
        // whether it vanished follows the row's breaksOnBlocks.
        TestHost.tick(this.level, 3);
        assertEquals(breaksOnBlocks, atGround.m_213877_());
        // Both kinds end below y = 0, whether or not they were removed.
        assertTrue(atGround.m_20186_() < 0.0);
    }

    @Test
    void anInkBombBlindsEveryNearbyLivingEntityButWaterWitchesAndGiantSquids() {
        Zombie hit = this.zombie(0.0, 0.0);
        // near and north stand 1.2 blocks either side of the bomb's line along x, the witch and
        // squid at similar distances, so only their kind separates who is blinded.
        Zombie near = this.zombie(0.7, 1.2);
        Zombie north = this.zombie(-0.3, -1.2);
        LivingEntity witch = this.add(EWEntities.WATER_WITCH.get().m_20615_(this.level), -0.5, 0.0, 1.2);
        LivingEntity squid = this.add(EWEntities.GIANT_SQUID.get().m_20615_(this.level), 0.2, 0.0, 2.5);
        // The bomb flies along +x, not along a z lane, so it is placed and given motion by hand
        // instead of through launch.
        EntitySquidInkBomb bomb = this.add(new EntitySquidInkBomb(this.level, this.owner), -2.0, 1.0, 0.0);
        bomb.m_20256_(new Vec3(1.0, 0.0, 0.0));
        this.tickUntilGone(bomb);

        assertTrue(bomb.m_213877_());
        for (Zombie zombie : List.of(hit, near, north)) {
            // Each blinded zombie loses half a point, 20 - 0.5 = 19.5.
            assertEquals(19.5F, zombie.m_21223_());
            assertEffect(zombie, MobEffects.f_19610_, 40, 1);
        }
        for (LivingEntity spared : List.of(witch, squid)) {
            // Comparing with m_21233_ holds for any starting value these types have.
            assertEquals(spared.m_21233_(), spared.m_21223_());
            assertFalse(spared.m_21023_(MobEffects.f_19610_));
        }
        // One harmless blast per entity it blinds.
        assertEquals(3, this.level.explosions.size());
        assertEquals(0.0F, this.level.explosions.get(0).radius);
    }

    @Test
    void hittingAShotTurnsItAlongTheAttackersLookAndHandsItOverOnlyWithAnAttacker() {
        Zombie thrower = this.zombie(5.0, 5.0);
        EntityAirShoot shot = this.add(EWEntities.AIR_SHOOT.get().m_20615_(this.level), 0.5, 1.0, 3.0);
        // The zombie is made the shot's owner so the check below can show whether ownership
        // changes.
        shot.m_5602_(thrower);
        shot.zPower = 0.1;
        shot.m_20256_(new Vec3(0.0, 0.0, 0.5));

        // With this source from m_269111_ the call returns false and motion, zPower and owner all
        // stay as set above.
        assertFalse(shot.m_6469_(this.level.m_269111_().m_269425_(), 1.0F));
        assertEquals(new Vec3(0.0, 0.0, 0.5), shot.m_20184_());
        assertEquals(0.1, shot.zPower);
        assertSame(thrower, shot.m_19749_());

        Player batter = TestHost.player(this.level, 0.5, 0.0, 1.5);
        // A yaw of 90 and a pitch of -30 point the look toward -x and upward, which the last check
        // confirms with x below -1 and y above 1 two ticks later.
        batter.m_7678_(0.5, 0.0, 1.5, 90.0F, -30.0F);
        batter.m_5706_(shot);
        Vec3 look = batter.m_20154_();
        assertEquals(look, shot.m_20184_());
        // The new power is the look scaled by 0.1, the same factor launch uses.
        assertEquals(new Vec3(look.f_82479_ * 0.1, look.f_82480_ * 0.1, look.f_82481_ * 0.1), new Vec3(shot.xPower, shot.yPower, shot.zPower));
        assertSame(batter, shot.m_19749_());
        TestHost.tick(this.level, 2);
        assertTrue(shot.m_20185_() < -1.0 && shot.m_20186_() > 1.0);
    }

    @Test
    void aShotKeepsItsPowerAndOwnerThroughSaveAndLoadButIgnoresAPowerListOfAnotherLength() {
        EntityType<EntityAirShoot> type = EWEntities.AIR_SHOOT.get();
        EntityAirShoot shot = this.add(type.m_20615_(this.level), 0.5, 1.0, 0.5);
        shot.m_5602_(this.owner);
        // Distinct values on each axis, one negative, make a swap between axes or a lost sign show
        // up.
        shot.xPower = 0.01;
        shot.yPower = -0.02;
        shot.zPower = 0.03;
        CompoundTag tag = shot.m_20240_(new CompoundTag());
        EntityAirShoot loaded = type.m_20615_(this.level);
        loaded.m_20258_(tag);
        assertEquals(List.of(0.01, -0.02, 0.03), List.of(loaded.xPower, loaded.yPower, loaded.zPower));
        assertSame(this.owner, loaded.m_19749_());

        ListTag two = new ListTag();
        two.add(DoubleTag.m_128500_(0.5));
        two.add(DoubleTag.m_128500_(0.5));
        // The powers are saved under "power"; a two-entry list there makes the load skip all
        // three, so the 0.07 put in by hand survives and y and z keep their earlier loaded values.
        tag.m_128365_("power", two);
        loaded.xPower = 0.07;
        loaded.m_20258_(tag);
        assertEquals(List.of(0.07, -0.02, 0.03), List.of(loaded.xPower, loaded.yPower, loaded.zPower));
    }

    @Test
    void lightArrowDamageIsOfTheModsTypeFromTheArrowCausedByTheGivenEntity() {
        EntityLightArrow arrow = new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), this.level);
        DamageSource source = EntityLightArrow.causeLightArrowDamage(arrow, this.owner);

        assertTrue(source.m_276093_(EWDamageSources.LIGHT_ARROW));
        assertEquals("lightArrow", source.m_19385_());
        // m_7640_ gives the arrow itself and m_7639_ the entity passed as the second argument.
        assertSame(arrow, source.m_7640_());
        assertSame(this.owner, source.m_7639_());
    }

    @Test
    void aLightArrowStuckInTheGroundIsNeverPickedUpEvenWhenPickupIsAllowed() {
        Player picker = TestHost.player(this.level, 0.5, 0.0, 0.5);
        EntityLightArrow shot = this.add(new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), picker, this.level), 0.5, 2.0, 0.5);
        // This arrow is built without an owner so its pickup can be opened up by hand below.
        EntityLightArrow allowed = this.add(new EntityLightArrow(EWEntities.LIGHT_ARROW.get(), 0.0, 0.0, 0.0, this.level), 0.7, 2.0, 0.5);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, shot.f_36705_);
        allowed.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        // Ten ticks let both arrows drop from height 2 and stick; the single extra tick proves
        // they no longer move.
        TestHost.tick(this.level, 10);
        double landed = shot.m_20186_();
        TestHost.tick(this.level, 1);
        assertEquals(landed, shot.m_20186_());
        assertEquals(landed, allowed.m_20186_());

        shot.playerTouch(picker);
        allowed.playerTouch(picker);
        assertFalse(shot.m_213877_() || allowed.m_213877_());
        // Neither arrow was taken up, so every slot is still empty.
        assertTrue(picker.items.stream().allMatch(ItemStack::m_41619_));
    }
}
