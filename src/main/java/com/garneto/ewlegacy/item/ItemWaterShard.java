/*
 * Using this item on a block never changes the world or the stack. It returns SUCCESS when the
 * player's m_150110_().f_35937_ is set and FAIL otherwise.
 */
package com.garneto.ewlegacy.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class ItemWaterShard extends Item {

    public ItemWaterShard() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player.m_150110_().f_35937_) {
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

}
