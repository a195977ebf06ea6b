// Stand-in for Minecraft's OwnerHurtTargetGoal: kept with its settings, not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
    public final TamableAnimal tamable;

    public OwnerHurtTargetGoal(TamableAnimal tamable) {
        this.tamable = tamable;
    }
}
