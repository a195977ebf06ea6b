// Stand-in for Minecraft's OwnerHurtByTargetGoal: kept with its settings, not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
    public final TamableAnimal tamable;

    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
        this.tamable = tamable;
    }
}
