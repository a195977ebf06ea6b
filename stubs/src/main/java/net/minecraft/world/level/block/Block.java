// Stand-in for Minecraft's Block: one default state and the properties it was made with.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    private Item item;
    String name = "";

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** defaultBlockState */
    public final BlockState m_49966_() { return this.defaultState; }

    /** canSurvive: any block can stand anywhere unless it says otherwise. */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** asItem: the block's item, made on first use. */
    public Item m_5456_() {
        // This stub makes a new BlockItem on first use; in Minecraft the item is looked up from
        // those registered for the block.
        if (this.item == null)
            this.item = new BlockItem(this, new Item.Properties());
        return this.item;
    }

    @Override
    public String toString() { return this.name.isEmpty() ? super.toString() : this.name; }
}
