/*
 * Seed item usable on a block. It succeeds only if the block above the clicked position is in the
 * default state of Blocks.f_50016_ and the clicked block is in the default state of one of six
 * listed blocks. On success it removes one seed unless the player's f_35937_ flag is set. It
 * places no block itself.
 */
package com.garneto.ewlegacy.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ItemMagicalSeed extends Item
{
	
    public ItemMagicalSeed()
    {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
    }

    @Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Player player = context.m_43723_();
		ItemStack seeds = context.m_43722_();
		BlockPos resultPos = context.m_8083_();
		Level world = context.m_43725_();

		// States are compared with ==, so a listed block in any non-default state fails. The |
		// operators evaluate every m_8055_ lookup rather than stopping at the first match.
		if(world.m_8055_(resultPos.m_7918_(0, 1, 0)) == Blocks.f_50016_.m_49966_() && (world.m_8055_(resultPos) == Blocks.f_50493_.m_49966_() | world.m_8055_(resultPos) == Blocks.f_49994_.m_49966_() | world.m_8055_(resultPos) == Blocks.f_50440_.m_49966_() | world.m_8055_(resultPos) == Blocks.f_50069_.m_49966_() | world.m_8055_(resultPos) == Blocks.f_50652_.m_49966_() | world.m_8055_(resultPos) == Blocks.f_50135_.m_49966_()))
		{
			if(!player.m_150110_().f_35937_)
				seeds.m_41774_(1);
			return InteractionResult.SUCCESS;
		}

		// FAIL leaves the stack untouched.
		return InteractionResult.FAIL;
	}
}
