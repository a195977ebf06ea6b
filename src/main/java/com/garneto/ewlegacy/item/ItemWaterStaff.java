/*
 * Using this staff fires an EntityWaterShot from one block ahead of the player along the look
 * direction, raised by m_20192_(). Unless the player's m_150110_().f_35937_ is set, each shot
 * passes 50 to m_38703_ on m_36324_() and costs one point of durability out of the 500 set in the
 * constructor.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.projectile.EntityWaterShot;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemWaterStaff extends Item {

    public ItemWaterStaff() {
        super(new Item.Properties().m_41503_(500).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // m_36324_().m_38702_() must be at least 2. Below that, nothing is fired and nothing
        // is charged.
        if (player.m_36324_().m_38702_() > 1) {
            Vec3 look = player.m_20154_();
            EntityWaterShot shot = new EntityWaterShot(level, player, 1.0, 1.0, 1.0);
            // Each look component is scaled by 1.0 for the spawn offset and by 0.1 for xPower,
            // yPower and zPower. A look straight along +X gives an offset of (1, m_20192_(), 0)
            // and a power of (0.1, 0, 0).
            shot.m_6034_(player.m_20185_() + look.f_82479_ * 1.0, player.m_20186_() + look.f_82480_ * 1.0 + player.m_20192_(), player.m_20189_() + look.f_82481_ * 1.0);
            shot.xPower = look.f_82479_ * 0.1;
            shot.yPower = look.f_82480_ * 0.1;
            shot.zPower = look.f_82481_ * 0.1;
            EWUtil.spawnInWorld(level, shot);
            if (!player.m_150110_().f_35937_) {
                player.m_36324_().m_38703_(50);
                // When m_41622_ invokes the callback, it calls m_21190_ with the hand that held
                // the staff.
                stack.m_41622_(1, player, user -> user.m_21190_(hand));
            }
        }
        return InteractionResultHolder.m_19090_(stack);
    }

}
