// Stand-in for Minecraft's FollowOwnerGoal: kept with its settings, not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    public final TamableAnimal tamable;
    public final double speedModifier;
    public final float startDistance;
    public final float stopDistance;
    public final boolean canFly;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        // Minecraft throws for unsupported navigation types, but this constructor checks nothing.
        this.canFly = canFly;
    }
}
