// Stand-in for Minecraft's ProjectileUtil: finding what a step of a projectile hits, and turning
// it to its motion.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    /** getHitResultOnMoveVector: the first block with collision on the step's path, or an entity
     *  before it. */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Vec3 motion = projectile.m_20184_();
        Level level = projectile.m_9236_();
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = clipBlocks(level, from, to);
        if (hit.m_6662_() != HitResult.Type.MISS)
            to = hit.m_82450_();
        EntityHitResult entityHit = m_37304_(level, projectile, from, to, projectile.m_20191_().m_82363_(motion.f_82479_, motion.f_82480_, motion.f_82481_).m_82400_(1.0), canHit);
        return entityHit != null ? entityHit : hit;
    }

    /** getEntityHitResult: the nearest entity whose box, grown by 0.3, the segment enters. */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> canHit) {
        double best = Double.MAX_VALUE;
        Entity found = null;
        for (Entity entity : level.m_45933_(projectile, area)) {
            if (!canHit.test(entity))
                continue;
            AABB box = entity.m_20191_().m_82400_(0.3);
            Optional<Vec3> clip = box.m_82371_(from, to);
            if (clip.isPresent()) {
                double distance = from.m_82557_(clip.get());
                if (distance < best) {
                    best = distance;
                    found = entity;
                }
            }
        }
        return found == null ? null : new EntityHitResult(found);
    }

    private static HitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
        Vec3 delta = to.m_82546_(from);
        if (delta.m_82556_() == 0.0)
            return BlockHitResult.m_82426_(to, Direction.UP, new BlockPos(Mth.m_14107_(to.f_82479_), Mth.m_14107_(to.f_82480_), Mth.m_14107_(to.f_82481_)));
        // The path is sampled about 8 times per block rather than traced exactly as Minecraft's
        // clip does, so a path that only grazes a block's corner can pass it. A motion of length
        // 0.5, for instance, gives ceil(4.0) = 4 steps and 5 sample points.
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 8.0));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos(Mth.m_14107_(at.f_82479_), Mth.m_14107_(at.f_82480_), Mth.m_14107_(at.f_82481_));
            if (pos.equals(last))
                continue;
            // Any block with collision counts as a full cube here, unlike Minecraft, which clips
            // against the block's collision shape.
            if (level.m_8055_(pos).hasCollision()) {
                // Where the path enters the block's cube, or its start when it starts inside.
                Vec3 entry = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1).m_82371_(from, to).orElse(at);
                return new BlockHitResult(entry, face(last, pos, delta), pos, false);
            }
            last = pos;
        }
        return BlockHitResult.m_82426_(to, Direction.UP, new BlockPos(Mth.m_14107_(to.f_82479_), Mth.m_14107_(to.f_82480_), Mth.m_14107_(to.f_82481_)));
    }

    /** The face of pos that the path entered by, from the block it came from. */
    private static Direction face(BlockPos from, BlockPos pos, Vec3 delta) {
        if (from != null) {
            if (from.m_123342_() < pos.m_123342_()) return Direction.DOWN;
            if (from.m_123342_() > pos.m_123342_()) return Direction.UP;
            if (from.m_123343_() < pos.m_123343_()) return Direction.NORTH;
            if (from.m_123343_() > pos.m_123343_()) return Direction.SOUTH;
            if (from.m_123341_() < pos.m_123341_()) return Direction.WEST;
            if (from.m_123341_() > pos.m_123341_()) return Direction.EAST;
        }
        double ax = Math.abs(delta.f_82479_), ay = Math.abs(delta.f_82480_), az = Math.abs(delta.f_82481_);
        if (ay >= ax && ay >= az) return delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (az >= ax) return delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
        return delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
    }

    /** rotateTowardsMovement: turns part of the way to the motion's direction. */
    public static void m_37284_(Entity projectile, float rate) {
        Vec3 motion = projectile.m_20184_();
        if (motion.m_82556_() == 0.0)
            return;
        double horizontal = motion.m_165924_();
        float yRot = (float) (Mth.m_14136_(motion.f_82481_, motion.f_82479_) * 180.0F / (float) Math.PI) + 90.0F;
        float xRot = (float) (Mth.m_14136_(horizontal, motion.f_82480_) * 180.0F / (float) Math.PI) - 90.0F;
        // The old angles are moved by whole turns to within half a turn of the new ones.
        while (xRot - projectile.f_19860_ < -180.0F)
            projectile.f_19860_ -= 360.0F;
        while (xRot - projectile.f_19860_ >= 180.0F)
            projectile.f_19860_ += 360.0F;
        while (yRot - projectile.f_19859_ < -180.0F)
            projectile.f_19859_ -= 360.0F;
        while (yRot - projectile.f_19859_ >= 180.0F)
            projectile.f_19859_ += 360.0F;
        projectile.m_146926_(Mth.m_14179_(rate, projectile.f_19860_, xRot));
        projectile.m_146922_(Mth.m_14179_(rate, projectile.f_19859_, yRot));
    }
}
