/*
 * Staff that, when m_36324_().m_38702_() exceeds 1, spawns an EntityEnt at the player's position
 * and then calls m_20329_ on the player with it. Without the f_35937_ flag, the cast costs 50 via
 * m_38703_ and one stack point via m_41622_.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.skill.EntityEnt;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ItemNatureStaff extends Item
{

	public ItemNatureStaff()
	{
		super(new Item.Properties().m_41503_(500).m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack held = player.m_21120_(hand);
		if(player.m_36324_().m_38702_() > 1)
		{
			EntityEnt golem = new EntityEnt(EWEntities.ENT.get(), world);
			golem.m_20219_(player.m_20182_());
			EWUtil.spawnInWorld(world, golem);
			// This runs after EWUtil.spawnInWorld, so m_20329_ receives an entity that has already
			// been handed to the world.
			player.m_20329_(golem);
			if(!player.m_150110_().f_35937_)
			{
				player.m_36324_().m_38703_(50);
				held.m_41622_(1, player, t -> t.m_21190_(hand));
			}
		}
		return InteractionResultHolder.m_19090_(held);
	}
}
