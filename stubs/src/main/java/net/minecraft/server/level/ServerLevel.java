// Stand-in for Minecraft's ServerLevel: the server side of a level.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private boolean mobGriefing = true;

    public ServerLevel() {
        super(false);
    }

    /** tick */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // Only ticks entities, and hasTimeLeft is ignored.
        this.tickEntities();
    }

    /** The mobGriefing game rule. */
    public boolean getMobGriefing() { return this.mobGriefing; }

    public void setMobGriefing(boolean mobGriefing) { this.mobGriefing = mobGriefing; }
}
