// Stand-in for Minecraft's GoalSelector: keeps its goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}

    private final List<WrappedGoal> goals = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        // Goals are only stored here, with no tick or removeGoal.
        this.goals.add(new WrappedGoal(priority, goal));
    }

}
