// Stand-in for Minecraft's Ghast: a plain hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ghast extends Monster {
    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }
}
