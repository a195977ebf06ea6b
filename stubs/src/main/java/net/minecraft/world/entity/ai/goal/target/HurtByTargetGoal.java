// Stand-in for Minecraft's HurtByTargetGoal: kept with its settings, not run.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public final PathfinderMob mob;
    public final Class<?>[] toIgnoreDamage;
    public Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /** setAlertOthers */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        // Minecraft also sets alertSameType, but this only stores the list.
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }
}
