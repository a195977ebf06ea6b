// Stand-in for Minecraft's UseOnContext: who used which stack on which block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    @Nullable
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /** getClickedPos, getLevel, getPlayer, getItemInHand */
    public BlockPos m_8083_() { return this.pos; }
    public Level m_43725_() { return this.level; }
    @Nullable
    public Player m_43723_() { return this.player; }
    /**
     * Read from the hand at each call and empty without a player; Minecraft keeps the stack given
     * at construction.
     */
    public ItemStack m_43722_() { return this.player == null ? ItemStack.f_41583_ : this.player.m_21120_(this.hand); }
}
