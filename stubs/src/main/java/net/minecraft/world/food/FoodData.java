// Stand-in for Minecraft's FoodData: food level and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    /** getFoodLevel, setFoodLevel */
    public int m_38702_() { return this.foodLevel; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }

    /** addExhaustion */
    public void m_38703_(float exhaustion) {
        // Never spent here, unlike Minecraft, where ticking turns it into hunger.
        this.exhaustionLevel = Math.min(this.exhaustionLevel + exhaustion, 40.0F);
    }

    /** getExhaustionLevel */
    public float m_150380_() { return this.exhaustionLevel; }
}
