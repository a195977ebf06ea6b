/*
 * Egg item that spawns an EntityNatureEgg at the player's coordinates and m_146908_ yaw, with
 * pitch 0. It records the player's m_20148_ on the egg, names it "Owner: " followed by the
 * player's m_5446_ string, and sets m_20340_(true). One item is consumed unless the f_35937_ flag
 * is set.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.egg.EntityNatureEgg;
import com.garneto.ewlegacy.init.EWEntities;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ItemNatureEgg extends Item
{
	
    public ItemNatureEgg()
    {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack held = player.m_21120_(hand);
		EntityNatureEgg egg = new EntityNatureEgg(EWEntities.NATURE_EGG.get(), world);
		egg.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
		EWUtil.spawnInWorld(world, egg);
		// Called after EWUtil.spawnInWorld, so the owner, name and flag are set on the entity
		// already passed to the world.
		egg.m_21816_(player.m_20148_());
		egg.m_6593_(Component.m_237113_("Owner: " + player.m_5446_().getString()));
		egg.m_20340_(true);
		if(!player.m_150110_().f_35937_)
			held.m_41774_(1);
		return InteractionResultHolder.m_19090_(held);
	}
}
