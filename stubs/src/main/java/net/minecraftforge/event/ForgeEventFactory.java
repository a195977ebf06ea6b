// Stand-in for Forge's ForgeEventFactory.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ForgeEventFactory {
    /** Whether a listener cancelled the impact. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult hit) {
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile, hit));
    }

    /** The level's mobGriefing rule. */
    public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
        // Unlike Forge, no EntityMobGriefingEvent is posted, so listeners cannot override the
        // rule.
        return !(level instanceof ServerLevel server) || server.getMobGriefing();
    }
}
