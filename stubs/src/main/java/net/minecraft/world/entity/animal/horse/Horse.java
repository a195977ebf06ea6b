// Stand-in for Minecraft's Horse: tamed or not.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Horse extends Animal {
    private boolean tamed;

    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    /** isTamed */
    public boolean m_30614_() { return this.tamed; }

    /**
     * No foal is made here, while Minecraft's makes a horse or mule.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) { return null; }
}
