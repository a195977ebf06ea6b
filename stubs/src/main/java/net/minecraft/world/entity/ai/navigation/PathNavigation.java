// Stand-in for Minecraft's PathNavigation: no path-finding, only its settings.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private boolean canFloat;

    public PathNavigation(Mob mob) {
    }

    /** setCanFloat, canFloat */
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
    public boolean m_26576_() { return this.canFloat; }
}
