/*
 * Handles use of this item on a block. When the clicked block and the block directly above or
 * below it both equal the default state of Blocks.f_49992_, it spawns an EntitySandWitch at the
 * clicked position and sets those blocks to the default state of Blocks.f_50016_. Any other click
 * returns FAIL and changes nothing.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.witch.EntitySandWitch;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ItemSandShard extends Item
{

    public ItemSandShard()
    {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Blocks are compared by == against the default state, so a block of the same kind in any
        // other state does not match. Both halves of the condition test the clicked block, so the
        // whole test means the clicked block matches and at least one vertical neighbour matches.
        if ((level.m_8055_(pos) == Blocks.f_49992_.m_49966_() && level.m_8055_(pos.m_7918_(0, -1, 0)) == Blocks.f_49992_.m_49966_()) ||
                (level.m_8055_(pos) == Blocks.f_49992_.m_49966_() && level.m_8055_(pos.m_7918_(0, 1, 0)) == Blocks.f_49992_.m_49966_()))
        {
            EntitySandWitch entity = new EntitySandWitch(EWEntities.SAND_WITCH.get(), level);
            // The entity is placed at the block's integer coordinates with zero for both angle
            // arguments. It is handed to EWUtil.spawnInWorld before any block is changed.
            entity.m_7678_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 0.0F, 0.0F);
            EWUtil.spawnInWorld(level, entity);
            // The clicked block and each neighbour that matches are replaced; a neighbour that
            // took no part in the match stays.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            if (level.m_8055_(pos.m_7918_(0, -1, 0)) == Blocks.f_49992_.m_49966_())
                level.m_46597_(pos.m_7918_(0, -1, 0), Blocks.f_50016_.m_49966_());
            if (level.m_8055_(pos.m_7918_(0, 1, 0)) == Blocks.f_49992_.m_49966_())
                level.m_46597_(pos.m_7918_(0, 1, 0), Blocks.f_50016_.m_49966_());
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

}
