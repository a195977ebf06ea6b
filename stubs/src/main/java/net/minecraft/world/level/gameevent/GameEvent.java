// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /** BLOCK_PLACE */
    public static final GameEvent f_157797_ = new GameEvent("block_place");

    private final String name;

    /**
     * Takes no notification radius, unlike Minecraft's GameEvent constructor.
     */
    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return this.name; }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        /** of */
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context(entity, state);
        }
    }
}
