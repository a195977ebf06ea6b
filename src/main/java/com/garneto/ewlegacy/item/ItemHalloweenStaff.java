/*
 * Staff item that fires an EntityPumpkinShot along the player's m_20154_ vector, but only when
 * m_36324_().m_38702_() is above 1. The shot starts one unit ahead of the player, raised by
 * m_20192_(). Its xPower, yPower and zPower are a tenth of that vector. Without the f_35937_ flag,
 * each shot costs 50 through m_38703_ and one point of the stack through m_41622_.
 */
package com.garneto.ewlegacy.item;

import com.garneto.ewlegacy.entity.projectile.EntityPumpkinShot;
import com.garneto.ewlegacy.util.EWUtil;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemHalloweenStaff extends Item
{
    public ItemHalloweenStaff()
    {
        super(new Item.Properties().m_41503_(500).m_41497_(Rarity.RARE));
    }

    @Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
	{
		ItemStack held = player.m_21120_(hand);
		// When this check fails, nothing is spawned or charged, and the unchanged stack is still
		// returned.
		if(player.m_36324_().m_38702_() > 1)
		{
			Vec3 vec = player.m_20154_();
			EntityPumpkinShot shot = new EntityPumpkinShot(world, player, 1, 1, 1);
			// Example: with vec = (1, 0, 0), the shot starts at x + 1, y + m_20192_(), z, and the
			// powers below become 0.1, 0 and 0.
			shot.m_6034_(player.m_20185_() + vec.f_82479_ * 1.0D, player.m_20186_() + vec.f_82480_ * 1.0D + player.m_20192_(), player.m_20189_() + vec.f_82481_ * 1.0D);
			shot.xPower = vec.f_82479_ * 0.1D;
			shot.yPower = vec.f_82480_ * 0.1D;
			shot.zPower = vec.f_82481_ * 0.1D;
			EWUtil.spawnInWorld(world, shot);
			if(!player.m_150110_().f_35937_)
			{
				player.m_36324_().m_38703_(50);
				held.m_41622_(1, player, t -> t.m_21190_(hand));
			}
		}
		return InteractionResultHolder.m_19090_(held);
	}
}
