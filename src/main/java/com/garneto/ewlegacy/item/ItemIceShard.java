/*
 * Shard item whose use on a block returns SUCCESS when the player's f_35937_ flag is set and FAIL
 * otherwise, changing neither the world nor the stack.
 */
package com.garneto.ewlegacy.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class ItemIceShard extends Item
{

	public ItemIceShard()
	{
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Player player = context.m_43723_();
		return isCreative(player) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
	}

	/**
	 * Reads the same f_35937_ flag that the staffs and eggs check before charging their costs.
	 */
	private boolean isCreative(Player player)
	{
		return player.m_150110_().f_35937_;
	}

}
