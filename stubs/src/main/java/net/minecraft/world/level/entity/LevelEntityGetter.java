// Stand-in for Minecraft's LevelEntityGetter.
package net.minecraft.world.level.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface LevelEntityGetter<T> {
    /** get by UUID */
    @Nullable
    T m_142694_(UUID uuid);

    /** getAll */
    Iterable<T> m_142273_();
}
