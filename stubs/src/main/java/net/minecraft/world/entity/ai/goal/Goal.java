// Stand-in for Minecraft's Goal: goals are kept in their selector, not run.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike Minecraft's Goal, it has no canUse, flags or tick.
 */
public abstract class Goal {
}
