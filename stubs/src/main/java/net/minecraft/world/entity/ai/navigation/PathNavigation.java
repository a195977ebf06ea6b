// Stand-in for Minecraft's PathNavigation: no path-finding, only its settings.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private boolean canFloat;

    /**
     * The mob is not kept, unlike in Minecraft.
     */
    public PathNavigation(Mob mob) {
    }

    /** setCanFloat */
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
}
