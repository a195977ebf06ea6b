// Stand-in for Minecraft's FloatGoal: kept with its settings, not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public final Mob mob;

    public FloatGoal(Mob mob) {
        // Unlike Minecraft's, this constructor does not set the mob's navigation to float.
        this.mob = mob;
    }
}
