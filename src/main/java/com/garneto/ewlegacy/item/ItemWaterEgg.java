/*
 * Using this item in the air creates an EntityWaterEgg at the player's position and facing, passes
 * it to EWUtil.spawnInWorld, and then links it to the player. It is linked by passing m_20148_ to
 * m_21816_ and is given a name made of "Owner: " and the player's display name. One item is used
 * up unless the player's m_150110_().f_35937_ is set.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.egg.EntityWaterEgg;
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

public class ItemWaterEgg extends Item {

    public ItemWaterEgg() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        EntityWaterEgg mob = new EntityWaterEgg(EWEntities.WATER_EGG.get(), level);
        mob.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
        EWUtil.spawnInWorld(level, mob);

        // The owner, the name and the m_20340_(true) call all come after the call to
        // EWUtil.spawnInWorld, so they act on the entity object that was passed to it.
        mob.m_21816_(player.m_20148_());
        mob.m_6593_(Component.m_237113_("Owner: " + player.m_5446_().getString()));

        mob.m_20340_(true);

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        // The holder wraps the same stack even when shrinking it has brought its count to zero.
        return InteractionResultHolder.m_19090_(stack);
    }

}
